// Stand-in for emoji2's TypefaceEmojiRasterizer: the span's flag bits.
package spans;

public class SpanMetadata {
    public int flags;
}
