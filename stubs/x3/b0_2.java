// Stand-in for GMS measurement's core: the components and the start-up state.
package x3;

import android.content.Context;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicInteger;

public final class b0_2 implements i0_2 {

    public final Context a;
    public final e_2 d;
    public final S_2 e;
    public final K_2 f = new K_2();
    public final a0_2 g = new a0_2();
    public final f1_2 h = new f1_2();
    public final u1_2 i;
    public final Clock k = Clock.systemUTC();
    public final B0_2 m;

    /** The Google app id given by the app, or null to read it from resources. */
    public final String y;
    public Boolean x0;

    /** Components expected and components initialised. */
    public int z0;
    public final AtomicInteger B0 = new AtomicInteger();
    public final long C0;
    public boolean u0;

    public m_2 Z;
    public C_2 s0;
    public E_2 X;
    public V0_2 Y;
    public F0_2 t0;

    public b0_2(Context context, String googleAppId) {
        this.a = context;
        this.y = googleAppId;
        this.C0 = System.currentTimeMillis();
        this.d = new e_2(this);
        this.e = new S_2(this);
        this.i = new u1_2(this);
        this.m = new B0_2(this);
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
        return this.a;
    }

    @Override
    public a0_2 b() {
        return this.g;
    }

    /** Collection state: 0 enabled, 1 deactivated, 3 disabled by the app, 4 disabled in the manifest. */
    public int g() {
        if (Boolean.TRUE.equals(this.d.D("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(this.x0)) {
            return 3;
        }
        if (Boolean.FALSE.equals(this.d.D("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return 0;
    }

    /** Whether collection is enabled. */
    public boolean d() {
        return g() == 0;
    }

    /** Whether uploading is possible: enabled, with network permissions. */
    public boolean h() {
        return d() && this.i.P("android.permission.INTERNET") && this.i.P("android.permission.ACCESS_NETWORK_STATE");
    }

    public C_2 r() {
        return this.s0;
    }

    public E_2 o() {
        return this.X;
    }

    public V0_2 p() {
        return this.Y;
    }
}
