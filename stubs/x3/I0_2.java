// Stand-in for GMS measurement's screen: name, class and id.
package x3;

public final class I0_2 {

    public final String a;
    public final String b;
    public final long c;

    public I0_2(String name, String className, long id) {
        this.a = name;
        this.b = className;
        this.c = id;
    }
}
