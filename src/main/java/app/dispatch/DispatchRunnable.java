package app.dispatch;

import oblanex.AssetPackManager;

/** Runnable told apart by kind; 4 rescans the asset-pack store of a manager that became active. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((AssetPackManager) target).packStore.scan();
        }
    }
}
