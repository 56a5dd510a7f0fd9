// Stand-in for Firebase Performance's trace counter: a name and its count.
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {

    public final String name;

    public final AtomicLong count = new AtomicLong();

    public Counter(String name) {
        this.name = name;
    }
}
