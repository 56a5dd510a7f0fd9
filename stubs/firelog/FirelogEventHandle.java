// Stand-in for Firelog's built event settings: keeps the builder it was made from.
package firelog;

public final class FirelogEventHandle {

    public final FirelogEventBuilder builder;

    public FirelogEventHandle(FirelogEventBuilder builder) {
        this.builder = builder;
    }
}
