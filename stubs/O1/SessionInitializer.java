// Stand-in for Talsec's session initialiser: the modules it starts.
package O1;

public final class SessionInitializer {

    public final M0_2 a;
    public final M0_2 b;
    public final f_2 d;
    public final M0_2 j;
    public final M0_2 k;
    public final M0_2 l;
    public final M0_2 m;
    public final M0_2 q;
    public final M0_2 r;
    public final M0_2 s;
    public final a1_2 t;

    public SessionInitializer(M0_2 a, M0_2 b, f_2 d, M0_2 j, M0_2 k, M0_2 l, M0_2 m, M0_2 q, M0_2 r, M0_2 s, a1_2 t) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }
}
