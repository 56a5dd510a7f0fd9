// Stands in for Sentry Android's BuildInfoProvider (an AAR no registry here serves): the running SDK level.
package io.sentry.android.core;

import android.os.Build;

public class BuildInfoProvider {
  public int getSdkInfoVersion() {
    return Build.VERSION.SDK_INT;
  }
}
