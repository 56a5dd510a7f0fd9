// Stand-in for Firebase Performance's trace counter: a name and its count.
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {

    public final String a;

    public final AtomicLong b = new AtomicLong();

    public Counter(String name) {
        this.a = name;
    }
}
