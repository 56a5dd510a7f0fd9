/*
 * Function0 that reads one value from the stored plugin, chosen by index, and returns it. Index 0
 * calls failReaderUnavailable, 1 calls getHost and any other index getActivity, each given the
 * plugin as its argument.
 */
package midetix;

import xyz.velvira.galaxy.device.AndroidPermissionPlugin;

public final class PluginSupplier implements kotlin.jvm.functions.Function0 {
   public final int index;
   public final AndroidPermissionPlugin plugin;

   public PluginSupplier(AndroidPermissionPlugin plugin, int index) {
      this.index = index;
      this.plugin = plugin;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return AndroidPermissionPlugin.failReaderUnavailable(this.plugin);
      case 1:
         return AndroidPermissionPlugin.getHost(this.plugin);
      default:
         return AndroidPermissionPlugin.getActivity(this.plugin);
      }
   }
}
