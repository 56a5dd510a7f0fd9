// Stand-in for Firebase Performance's Timer: a wall-clock time in microseconds (durations are taken between
// these too; the real Timer also keeps an elapsed-realtime reading for them).
package com.google.firebase.perf.util;

public final class Timer {

    public final long wallClockMicros;

    public Timer(long micros) {
        this.wallClockMicros = micros;
    }

    /** Microseconds from this time to the end time. */
    public long getDurationMicros(Timer end) {
        return end.wallClockMicros - wallClockMicros;
    }
}
