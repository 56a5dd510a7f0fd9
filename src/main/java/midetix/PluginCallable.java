/*
 * Callable that runs its stored action through one of two battery operation runners chosen by
 * index. Index 0 uses the bounded runner and any other index the source runner; call returns
 * whatever that runner returns.
 */
package midetix;

import java.util.concurrent.Callable;

import xyz.velvira.galaxy.device.BatteryBoundedOperationRunner;
import xyz.velvira.galaxy.device.BatterySourceOperationRunner;

public final class PluginCallable implements Callable {
   public final int index;
   public final kotlin.jvm.functions.Function0 action;

   public PluginCallable(int index, kotlin.jvm.functions.Function0 action) {
      this.index = index;
      this.action = action;
   }

   @Override
   public final Object call() {
      switch(this.index) {
      case 0:
         return BatteryBoundedOperationRunner.invokeOperation(this.action);
      default:
         return BatterySourceOperationRunner.invokeOperation(this.action);
      }
   }
}
