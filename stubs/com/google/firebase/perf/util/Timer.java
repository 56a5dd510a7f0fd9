// Stand-in for Firebase Performance's Timer: a time in microseconds.
package com.google.firebase.perf.util;

public final class Timer {

    public final long a;

    public Timer(long micros) {
        this.a = micros;
    }

    /** Microseconds from this time to the end time. */
    public long b(Timer end) {
        return end.a - a;
    }
}
