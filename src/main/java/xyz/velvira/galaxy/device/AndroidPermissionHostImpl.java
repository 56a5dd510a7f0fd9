/*
 * Delegates almost every call to one AndroidOemBatteryModeReader built on the application context.
 * Only the capture start/clear calls and the accessibility check absorb exceptions. Reads, intent
 * creation, clearing the trusted result and close let exceptions reach the caller.
 */
package xyz.velvira.galaxy.device;

import kotlin.Result.Failure;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidPermissionHostImpl implements AndroidPermissionHost {
    private final Context appContext;
    private final AndroidOemBatteryModeReader oemBatteryModeReader;

    /**
     * Using the application context means neither this host nor its reader holds a caller's
     * Activity. The reader is created once and is closed through close().
     */
    public AndroidPermissionHostImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        Intrinsics.checkNotNullExpressionValue(applicationContext, "appContext");
        this.oemBatteryModeReader = new AndroidOemBatteryModeReader(applicationContext);
    }

    /**
     * Maps normal return to true and any Throwable, Errors included, to false, so capture callers
     * never see an exception but also cannot tell why it failed.
     */
    private final boolean runSafely(kotlin.jvm.functions.Function0 action) {
        try {
            action.invoke();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean clearBatteryNoRestrictionsCapture() {
        return runSafely(() -> {
            this.oemBatteryModeReader.clearBatteryNoRestrictionsCapture();
            return null;
        });
    }

    @Override
    public void clearTrustedBatteryNoRestrictionsResult() {
        this.oemBatteryModeReader.clearTrustedBatteryNoRestrictionsResult();
    }

    @Override
    public void close() {
        this.oemBatteryModeReader.close();
    }

    @Override
    public Intent createBatteryNoRestrictionsIntent() {
        return this.oemBatteryModeReader.createBatteryNoRestrictionsIntent();
    }

    /**
     * A thrown exception becomes a Result failure and is reported as null. Null therefore means
     * "could not be read", which is distinct from false.
     */
    @Override
    public Boolean isAccessibilityServiceEnabled() {
        Object result;
        try {
            result = AndroidOemBatteryModeReader.Companion.isAccessibilityServiceEnabled(this.appContext);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (Boolean) (result instanceof Failure ? null : result);
    }

    @Override
    public Boolean isSystemPackage(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return this.oemBatteryModeReader.isSystemPackage(packageName);
    }

    @Override
    public Map<String, Object> readBatteryNoRestrictions() {
        return this.oemBatteryModeReader.read();
    }

    @Override
    public Map<String, Object> readBatteryNoRestrictionsAfterTrustedActivityResult(TrustedBatteryActivityResultEvidence evidence) {
        return this.oemBatteryModeReader.readAfterTrustedActivityResult(evidence);
    }

    @Override
    public Map<String, Object> readBatteryNoRestrictionsDiagnostics() {
        return this.oemBatteryModeReader.readDiagnostics();
    }

    @Override
    public boolean startBatteryNoRestrictionsCapture() {
        return runSafely(() -> {
            this.oemBatteryModeReader.startBatteryNoRestrictionsCapture();
            return null;
        });
    }
}
