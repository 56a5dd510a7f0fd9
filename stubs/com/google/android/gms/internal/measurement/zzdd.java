// Stand-in for GMS measurement's InitializationParams: dynamite version and the params bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdd {

    public final long a;
    public final Bundle d;

    public zzdd(long dynamiteVersion, Bundle params) {
        this.a = dynamiteVersion;
        this.d = params;
    }
}
