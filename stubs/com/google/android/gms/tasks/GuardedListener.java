// Stand-in for GMS Tasks' completion listeners (OnComplete, OnSuccess): a lock and the listener.
package com.google.android.gms.tasks;

public final class GuardedListener {

    public final Object lock = new Object();
    public final Object listener;

    public GuardedListener(Object listener) {
        this.listener = listener;
    }
}
