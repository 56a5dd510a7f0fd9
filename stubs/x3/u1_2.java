// Stand-in for GMS measurement's utils: random id, name checks, permission and component checks.
package x3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

import measurement.MeasurementLog;

public final class u1_2 {

    public final Object b;
    public boolean c;
    public final AtomicLong e = new AtomicLong();

    public u1_2(b0_2 measurement) {
        this.b = measurement;
        measurement.expectedComponents++;
    }

    /** The stand-in lets every caller act as the worker. */
    public void checkOnWorkerThread() {
    }

    /** Whether the name is a valid event name: a letter, then letters, digits or underscores, at most 40. */
    public boolean t0(String kind, String name) {
        MeasurementLog logger = ((b0_2) this.b).logger;
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            logger.error.log("Invalid name. kind, name", kind, name);
            return false;
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                logger.error.log("Name must consist of letters, digits or _ (underscores). kind, name", kind, name);
                return false;
            }
        }
        return true;
    }

    /** Whether the package is the debug app. */
    public boolean S(String packageName, String debugApp) {
        return !TextUtils.isEmpty(debugApp) && debugApp.equals(packageName);
    }

    /** 1 when the platform's ad services are there, else 0. */
    public long N() {
        try {
            return android.os.ext.SdkExtensions.getExtensionVersion(1000000) >= 4 ? 1L : 0L;
        } catch (RuntimeException | LinkageError exception) {
            return 0L;
        }
    }

    public boolean P(String permission) {
        return ((b0_2) this.b).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Answers the listener whether collection is enabled. */
    public void e0(app.collect.BundleReceiver listener, boolean enabled) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", enabled);
        try {
            listener.receive(bundle);
        } catch (RemoteException exception) {
            ((b0_2) this.b).logger.j.log(exception, "Error returning boolean value to wrapper");
        }
    }

    /** Whether the measurement receiver is declared and enabled. */
    public static boolean i0(Context context) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }

    /** Whether the measurement service is declared and enabled. */
    public static boolean K(Context context) {
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }
}
