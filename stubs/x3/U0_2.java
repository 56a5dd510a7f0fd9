// Stand-in for GMS measurement's service connection: its client.
package x3;

public final class U0_2 {

    public final V0_2 c;

    public U0_2(V0_2 client) {
        this.c = client;
    }
}
