// Stand-in for GMS base's IAccountAccessor.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public interface IAccountAccessor extends IInterface {
}
