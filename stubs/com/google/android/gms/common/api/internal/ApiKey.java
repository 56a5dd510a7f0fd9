// Stand-in for GMS base's ApiKey.
package com.google.android.gms.common.api.internal;

public final class ApiKey {
}
