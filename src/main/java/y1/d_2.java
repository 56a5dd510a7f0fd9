package y1;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public final Uri a;
    public final boolean b;

    /**
     * Parameters arrive as (b, a), the reverse of the field order.
     */
    public d_2(boolean b, Uri a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        Class otherClass = o != null ? o.getClass() : null;
        // Requires an exact class match, so a subclass instance never equals this one.
        if (!d_2.class.equals(otherClass)) {
            return false;
        }
        Intrinsics.checkNotNull(o, "null cannot be cast to non-null type androidx.work.Constraints.ContentUriTrigger");
        d_2 other = (d_2) o;
        if (!Intrinsics.areEqual(a, other.a)) {
            return false;
        }
        return b == other.b;
    }

    @Override
    public final int hashCode() {
        // Uri hash times 31, plus Boolean.hashCode(b), which is 1231 for true and 1237 for false.
        int result = a.hashCode() * 31;
        return Boolean.hashCode(b) + result;
    }
}
