// Stand-in for GMS measurement's service: app infos, conditional user properties and a queue of runnables.
package x3;

import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class q1_2 {

    public final a0_2 a = new a0_2();
    public final Map<String, zzr> c = new HashMap<>();
    public List<Runnable> y;

    /** Conditional user properties set (Y) and cleared (Z). */
    public final List<zzah> d = new ArrayList<>();
    public final List<zzah> e = new ArrayList<>();

    /** checkOnWorkerThread: the stand-in lets every caller act as the worker. */
    public void A() {
    }

    public zzr O(String appId) {
        return this.c.get(appId);
    }

    public void Y(zzah property, zzr app) {
        this.d.add(property);
    }

    public void Z(zzah property, zzr app) {
        this.e.add(property);
    }

    public a0_2 b() {
        return this.a;
    }

    /** Runs the queued runnables. */
    public void q() {
        List<Runnable> queued = this.y;
        this.y = null;
        if (queued != null) {
            for (Runnable task : queued) {
                task.run();
            }
        }
    }
}
