// Stand-in for Firelog's settings converter: turns a builder into its built settings.
package firelog;

public final class FirelogEventConverter {

    public final int kind;

    public FirelogEventConverter(int kind) {
        this.kind = kind;
    }

    public Object convert(FirelogEventBuilder builder) {
        return new FirelogEventHandle(builder);
    }
}
