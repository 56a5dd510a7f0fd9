// Stand-in for GMS measurement's settings: manifest metadata and flags.
package x3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public final class e_2 {

    public final Object b;

    /** The debug app set for faster event logging, if any. */
    public String d;

    /** Whether measurement runs on the service side. */
    public boolean c;

    public e_2(b0_2 measurement) {
        this.b = measurement;
    }

    /** The app's manifest metadata, or null. */
    public Bundle C() {
        Context context = ((b0_2) this.b).context;
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    public boolean B(Object override, u_2 flag) {
        return (Boolean) flag.a(override);
    }

    /** A consent default from the manifest. */
    public j0_2 G(String key, boolean unused) {
        Boolean value = D(key);
        return value == null ? j0_2.UNINITIALIZED : value ? j0_2.GRANTED : j0_2.DENIED;
    }

    /** A boolean from the manifest, or null when it is not there. */
    public Boolean D(String key) {
        Preconditions.checkNotEmpty(key);
        Bundle metadata = C();
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    /** Whether the manifest decides collection itself, so that it is not deferred. */
    public boolean E() {
        return D("firebase_analytics_collection_enabled") != null;
    }

    public boolean u() {
        return this.c;
    }

    /** Loads the settings. */
    public void w() {
        C();
    }
}
