// Stand-in for GMS measurement's service binder: the service it serves.
package x3;

public final class g0_2 {

    public final q1_2 g;

    public g0_2(q1_2 service) {
        this.g = service;
    }
}
