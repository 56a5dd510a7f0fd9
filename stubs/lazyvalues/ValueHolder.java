// Stand-in for Kotlin's already-initialised lazy value: holds its value.
package lazyvalues;

public final class ValueHolder {

    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
