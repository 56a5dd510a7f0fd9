/*
 * Routes Flutter method-channel calls to one of two handler methods, chosen by the index fixed at
 * construction. Index 0 sends the call to the OEM handler and any other value to the accessibility
 * handler. Call and result go through unchanged.
 */
package midetix;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import xyz.velvira.galaxy.device.AndroidPermissionChannelHandler;

public final class ChannelCallHandler implements MethodChannel.MethodCallHandler {
   public final int index;
   public final AndroidPermissionChannelHandler handler;

   public ChannelCallHandler(AndroidPermissionChannelHandler handler, int index) {
      this.index = index;
      this.handler = handler;
   }

   @Override
   public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
      switch(this.index) {
      case 0:
         this.handler.handleOemCall(call, result);
         return;
      // Every index but 0, negative ones included, ends here.
      default:
         this.handler.handleAccessibilityCall(call, result);
         return;
      }
   }
}
