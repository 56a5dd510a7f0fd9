package app.codec;

/** The failure a completed {@link j0_2} holds in place of a value. */
public final class O_2 {

    public final Throwable a;

    public O_2(Throwable exception) {
        this.a = exception;
    }
}
