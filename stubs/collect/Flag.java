// Stand-in for a measurement flag read from the phenotype store: keeps the value it is given.
package collect;

public final class Flag {

    public volatile Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
