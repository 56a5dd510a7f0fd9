/*
 * Runnable that hands its stored action to one of four static runners chosen by the index fixed at
 * construction. Index 0 goes to the engine task runner, 1 to the background task runner and 2 to
 * the timeout scheduler's scheduled action.
 */
package midetix;

import xyz.velvira.galaxy.device.AndroidPermissionPlugin;
import xyz.velvira.galaxy.device.AndroidUnusedAppRestrictionsTimeoutScheduler;
import xyz.velvira.galaxy.device.BatterySourceOperationRunner;

public final class PluginRunnable implements Runnable {
   public final int index;
   public final kotlin.jvm.functions.Function0 action;

   public PluginRunnable(int index, kotlin.jvm.functions.Function0 action) {
      this.index = index;
      this.action = action;
   }

   @Override
   public final void run() {
      switch(this.index) {
      case 0:
         AndroidPermissionPlugin.runEngineTask(this.action);
         return;
      case 1:
         AndroidPermissionPlugin.runInBackgroundTask(this.action);
         return;
      case 2:
         AndroidUnusedAppRestrictionsTimeoutScheduler.runScheduledAction(this.action);
         return;
      // Any index other than 0, 1 or 2, negative ones included, runs the action through
      // invokeSafely.
      default:
         BatterySourceOperationRunner.invokeSafely(this.action);
         return;
      }
   }
}
