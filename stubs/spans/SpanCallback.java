// Stand-in for emoji2's EmojiProcessor span callback: decides on a matched span of text.
package spans;

public interface SpanCallback {
    boolean matches(CharSequence source, int start, int end, SpanMetadata metadata);

    Object getInstance();
}
