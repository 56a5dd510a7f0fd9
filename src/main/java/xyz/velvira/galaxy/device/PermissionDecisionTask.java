package xyz.velvira.galaxy.device;

import java.util.ArrayList;
import java.util.List;

/** Deferred permission plugin step; the variant selects which one. */
public final class PermissionDecisionTask implements kotlin.jvm.functions.Function0 {
  /**
   * Set only by the constructor chosen: 0 for the background read attempt, 1 for the retry.
   */
  public final int variant;
  public final AndroidPermissionPlugin plugin;
  public final AndroidPermissionHost host;
  public final TrustedBatteryActivityResultEvidence statusReadTick;
  /**
   * Declared as List so both constructors can share the field.
   */
  public final List batteryPermissionNames;
  public final AndroidPermissionPlugin.PendingBatteryRequest pendingBatteryRequest;
  public final int successfulReadResultId;
  public final String getOrThrowHost;

  public PermissionDecisionTask(AndroidPermissionPlugin plugin, AndroidPermissionHost host,
      TrustedBatteryActivityResultEvidence statusReadTick, List batteryPermissionNames,
      AndroidPermissionPlugin.PendingBatteryRequest pendingBatteryRequest, int successfulReadResultId,
      String getOrThrowHost) {
    // The first constructor always builds variant 0, the background read attempt.
    variant = 0;
    this.plugin = plugin;
    this.host = host;
    this.statusReadTick = statusReadTick;
    this.batteryPermissionNames = batteryPermissionNames;
    this.pendingBatteryRequest = pendingBatteryRequest;
    this.successfulReadResultId = successfulReadResultId;
    this.getOrThrowHost = getOrThrowHost;
  }

  public PermissionDecisionTask(AndroidPermissionPlugin plugin,
      AndroidPermissionPlugin.PendingBatteryRequest pendingBatteryRequest, AndroidPermissionHost host,
      TrustedBatteryActivityResultEvidence statusReadTick, String getOrThrowHost, int successfulReadResultId,
      ArrayList batteryPermissionNames) {
    // The second constructor, told apart by parameter order, always builds variant 1 and takes an
    // ArrayList of names.
    variant = 1;
    this.plugin = plugin;
    this.pendingBatteryRequest = pendingBatteryRequest;
    this.host = host;
    this.statusReadTick = statusReadTick;
    this.getOrThrowHost = getOrThrowHost;
    this.successfulReadResultId = successfulReadResultId;
    this.batteryPermissionNames = batteryPermissionNames;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return AndroidPermissionPlugin.readRequestAttemptInBackground(
            this.plugin, host, this.statusReadTick, batteryPermissionNames,
            this.pendingBatteryRequest,
            this.successfulReadResultId,
            this.getOrThrowHost);
      default:
        // The cast holds because only the second constructor sets variant 1, and it requires an
        // ArrayList.
        return AndroidPermissionPlugin.retryReadRequest(this.plugin, this.pendingBatteryRequest,
            host, this.statusReadTick, this.getOrThrowHost,
            this.successfulReadResultId,
            (ArrayList) batteryPermissionNames);
    }
  }
}
