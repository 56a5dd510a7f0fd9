package app.collect;

/** An immutable run of bytes, written as a string or bytes field. */
public final class SizedItem {
    final byte[] bytes;

    public SizedItem(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return this.bytes.length;
    }
}
