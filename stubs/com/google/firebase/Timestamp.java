// Stand-in for Firebase's Timestamp: seconds (a) and nanoseconds (b) since the epoch.
package com.google.firebase;

import java.util.Date;

public final class Timestamp {
    public final long a;
    public final int b;

    public Timestamp(long seconds, int nanoseconds) {
        this.a = seconds;
        this.b = nanoseconds;
    }

    /** A date's milliseconds split into whole seconds (rounded down) and the nanoseconds left over. */
    public Timestamp(Date date) {
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1_000_000);
    }
}
