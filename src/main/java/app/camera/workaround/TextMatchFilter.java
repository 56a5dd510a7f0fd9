package app.camera.workaround;

import android.text.TextUtils;

import spans.SpanCallback;
import spans.SpanMetadata;

/**
 * Wraps an equality {@link TextUtils} check on a {@link CharSequence} slice.
 */
public final class TextMatchFilter implements SpanCallback {

    public final int kind;
    public final String text;

    public TextMatchFilter(String text,
            int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Returns {@code true} if {@code source[start..end]} is not equal to {@link #text};
     * otherwise sets flag 4 on {@code metadata}, keeping its two lowest bits, and returns
     * {@code false}.
     */
    @Override
    public boolean matches(CharSequence source,
                 int start,
                 int end,
                 SpanMetadata metadata) {
        if (TextUtils.equals(source.subSequence(start, end), text)) {
            // Bits 0 and 1 are kept, bit 2 is set, and all higher bits are cleared. For example,
            // flags 11 become 7.
            metadata.flags = (3 & metadata.flags) | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getInstance() {
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Only kind 2 prints the matched text; other kinds use the default object string.
                return this.text;
            default:
                return super.toString();
        }
    }

}
