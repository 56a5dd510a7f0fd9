package app.codec;

/** Builds "Name{value, name=value}" texts from a chain of value holders. */
public final class s0_2 {

    private final String a;
    private final S.h_2 b = new S.h_2(27, false);

    /** The last holder of the chain; a new holder is linked after it. */
    public Object d = this.b;

    public s0_2(String className) {
        this.a = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(32).append(this.a).append('{');
        String separator = "";
        for (S.h_2 holder = this.b.c; holder != null; holder = holder.c) {
            text.append(separator);
            separator = ", ";
            if (holder.a != null) {
                text.append(holder.a).append('=');
            }
            text.append(holder.b);
        }
        return text.append('}').toString();
    }
}
