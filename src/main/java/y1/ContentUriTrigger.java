/*
 * Holds a content URI and whether changes under its descendants also count, compared by value.
 * equals checks the exact class, then the URI, then the flag; hashCode mixes the same two fields,
 * so equal triggers hash alike.
 */
package y1;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ContentUriTrigger {
    public final Uri uri;
    public final boolean isTriggeredForDescendants;

    /**
     * Parameters arrive as (isTriggeredForDescendants, uri), the reverse of the field order.
     */
    public ContentUriTrigger(boolean isTriggeredForDescendants, Uri uri) {
        this.uri = uri;
        this.isTriggeredForDescendants = isTriggeredForDescendants;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rejects null and every other type before the cast below.
        Class otherClass = o != null ? o.getClass() : null;
        if (!ContentUriTrigger.class.equals(otherClass)) {
            return false;
        }
        Intrinsics.checkNotNull(o, "null cannot be cast to non-null type androidx.work.Constraints.ContentUriTrigger");
        ContentUriTrigger other = (ContentUriTrigger) o;
        // areEqual treats two null URIs as equal and otherwise defers to Uri.equals.
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        return isTriggeredForDescendants == other.isTriggeredForDescendants;
    }

    @Override
    public final int hashCode() {
        // Uri hash times 31, plus Boolean.hashCode(isTriggeredForDescendants), which is 1231 for true
        // and 1237 for false.
        int result = uri.hashCode() * 31;
        return Boolean.hashCode(isTriggeredForDescendants) + result;
    }
}
