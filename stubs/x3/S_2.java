// Stand-in for GMS measurement's preferences: the shared preferences and the values kept in them.
package x3;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class S_2 {

    public final Object b;
    public boolean c;
    public SharedPreferences d;
    public boolean Z;
    public A1.e_2 f;
    public final Q_2 g = new Q_2(this, "first_open_time");
    public final T3.f_2 h = new T3.f_2(this, "app_instance_id");
    public final T3.f_2 v0 = new T3.f_2(this, "previous_rollouts");
    public final T3.f_2 w0 = new T3.f_2(this, "session_stitching_token");
    public final P_2 y = new P_2(this, "allow_remote_dynamite");
    public final R_2 y0 = new R_2();

    public S_2(b0_2 measurement) {
        this.b = measurement;
        measurement.expectedComponents++;
    }

    /** The measurement preferences (read once initialised). */
    public SharedPreferences v() {
        Preconditions.checkNotNull(this.d);
        return this.d;
    }

    /** The app's default preferences. */
    public SharedPreferences w() {
        Context context = ((b0_2) this.b).context;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The stored consent. */
    public m0_2 y() {
        return new m0_2(v().getInt("consent_source", 100));
    }

    /** The stand-in lets every caller act as the worker. */
    public void checkOnWorkerThread() {
    }

    public void A(boolean deferred) {
        v().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
