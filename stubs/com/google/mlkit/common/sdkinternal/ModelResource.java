// Stand-in for ML Kit's ModelResource: reference count and loaded flag.
package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ModelResource {

    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicBoolean loaded = new AtomicBoolean();
}
