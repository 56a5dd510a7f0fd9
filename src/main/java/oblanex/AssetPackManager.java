/*
 * Holds the storage, the state registry and the lazily supplied executors for asset packs, and
 * lets callers switch the registry's active flag. Switching it on when no receiver was present
 * also schedules a dispatch task on the executor from executorProvider.
 */
package oblanex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.camera.workaround.QuirkRegistry;
import app.dispatch.DispatchRunnable;
import listeners.ListenerRegistry;
import remote.LazyProvider;

public final class AssetPackManager {
   public static final QuirkRegistry LOGGER = new QuirkRegistry("AssetPackManager");
   public final PackStorage packStore;
   public final PackStateRegistry state;
   public final LazyProvider taskExecutor;
   public final LazyProvider executorProvider;

   public AssetPackManager(PackStorage packStore, LazyProvider taskExecutor, PackStateRegistry state, LazyProvider executorProvider) {
      new Handler(Looper.getMainLooper());
      this.packStore = packStore;
      this.taskExecutor = taskExecutor;
      this.state = state;
      this.executorProvider = executorProvider;
   }

   public final void setActive(boolean active) {
      ListenerRegistry registry = this.state;
      boolean registered;
      synchronized(registry) {
         // Sampled before the update below, so it records whether a receiver existed before this
         // call changed anything.
         registered = registry.receiver != null;
      }

      registry = this.state;
      synchronized(registry) {
         registry.active = active;
         registry.refresh();
      }

      // The task is queued only when turning active on for a registry that had no receiver;
      // turning it off, or activating one that already has a receiver, only refreshes.
      if (active && !registered) {
         ((Executor)this.executorProvider.get()).execute(new DispatchRunnable(4, this));
      }

   }
}
