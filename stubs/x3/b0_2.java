// Stand-in for GMS measurement's core: the components and the start-up state.
package x3;

import android.content.Context;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicInteger;

import measurement.MeasurementLog;

public final class b0_2 implements i0_2 {

    public final Context context;
    public final e_2 settings;
    public final S_2 prefs;
    public final MeasurementLog logger = new MeasurementLog();
    public final a0_2 scheduler = new a0_2();
    public final f1_2 lifecycle = new f1_2();
    public final u1_2 utils;
    public final Clock clock = Clock.systemUTC();
    public final B0_2 frontend;

    /** The Google app id given by the app, or null to read it from resources. */
    public final String googleAppId;
    public Boolean measurementEnabled;

    /** Components expected and components initialised. */
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public final long creationTime;
    public boolean initialized;

    public m_2 stateComponent;
    public C_2 identity;
    public E_2 localStore;
    public V0_2 serviceClient;
    public F0_2 jobComponent;

    public b0_2(Context context, String googleAppId) {
        this.context = context;
        this.googleAppId = googleAppId;
        this.creationTime = System.currentTimeMillis();
        this.settings = new e_2(this);
        this.prefs = new S_2(this);
        this.utils = new u1_2(this);
        this.frontend = new B0_2(this);
    }

    /** The component must exist. */
    public static void m(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void k(Object component) {
        m(component);
    }

    public static void l(Object component) {
        m(component);
    }

    public static void j(Object component) {
        m(component);
    }

    @Override
    public Context c() {
        return this.context;
    }

    @Override
    public a0_2 b() {
        return this.scheduler;
    }

    /** Collection state: 0 enabled, 1 deactivated, 3 disabled by the app, 4 disabled in the manifest. */
    public int collectionState() {
        if (Boolean.TRUE.equals(this.settings.D("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(this.measurementEnabled)) {
            return 3;
        }
        if (Boolean.FALSE.equals(this.settings.D("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return 0;
    }

    /** Whether collection is enabled. */
    public boolean isEnabled() {
        return collectionState() == 0;
    }

    /** Whether uploading is possible: enabled, with network permissions. */
    public boolean isUploadPossible() {
        return isEnabled() && this.utils.P("android.permission.INTERNET") && this.utils.P("android.permission.ACCESS_NETWORK_STATE");
    }

    public C_2 getIdentity() {
        return this.identity;
    }

    public E_2 getLocalStore() {
        return this.localStore;
    }

    public V0_2 getServiceClient() {
        return this.serviceClient;
    }
}
