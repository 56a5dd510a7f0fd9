/*
 * Read handle whose cancel only forwards to the companion's doNothing and keeps no state.
 */
package midetix;

import xyz.velvira.galaxy.device.UnusedAppRestrictionsReadHandle;

public final class AppRestrictionsReadCanceller implements UnusedAppRestrictionsReadHandle {
   @Override
   public final void cancel() {
      UnusedAppRestrictionsReadHandle.Companion.doNothing();
   }
}
