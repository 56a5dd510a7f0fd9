// Stands in for Sentry Android's BuildInfoProvider (an AAR no registry here serves); no member is read here.
package io.sentry.android.core;

public class BuildInfoProvider {
}
