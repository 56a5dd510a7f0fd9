/*
 * Packages the arguments of one deferred AndroidPermissionPlugin step as a Kotlin Function0 so it
 * can be scheduled and run later. Variant 0 calls readRequestAttemptInBackground and variant 1
 * calls retryReadRequest; both receive the same plugin, host, evidence, samples, pending request,
 * attempt and diagnostic. The constructor used fixes the variant, and invoke returns whatever the
 * chosen static method returns.
 */
package xyz.velvira.galaxy.device;

import java.util.ArrayList;
import java.util.List;

/** Deferred permission plugin step; the variant selects which one. */
public final class PermissionDecisionTask implements kotlin.jvm.functions.Function0 {
  public final int variant;
  public final AndroidPermissionPlugin plugin;
  public final AndroidPermissionHost host;
  public final TrustedBatteryActivityResultEvidence roundtripEvidence;
  /**
   * Raw List type. Under variant 1 it always holds the ArrayList passed to the second constructor.
   */
  public final List samples;
  public final AndroidPermissionPlugin.PendingBatteryRequest pendingBatteryRequest;
  public final int attempt;
  public final String actionDiagnostic;

  public PermissionDecisionTask(AndroidPermissionPlugin plugin, AndroidPermissionHost host,
      TrustedBatteryActivityResultEvidence roundtripEvidence, List samples,
      AndroidPermissionPlugin.PendingBatteryRequest pendingBatteryRequest, int attempt,
      String actionDiagnostic) {
    // The first constructor always yields variant 0, so its samples may be any List.
    variant = 0;
    this.plugin = plugin;
    this.host = host;
    this.roundtripEvidence = roundtripEvidence;
    this.samples = samples;
    this.pendingBatteryRequest = pendingBatteryRequest;
    this.attempt = attempt;
    this.actionDiagnostic = actionDiagnostic;
  }

  public PermissionDecisionTask(AndroidPermissionPlugin plugin,
      AndroidPermissionPlugin.PendingBatteryRequest pendingBatteryRequest, AndroidPermissionHost host,
      TrustedBatteryActivityResultEvidence roundtripEvidence, String actionDiagnostic, int attempt,
      ArrayList samples) {
    // The second constructor, told apart by parameter order, always builds variant 1 and takes an
    // ArrayList of samples.
    variant = 1;
    this.plugin = plugin;
    this.pendingBatteryRequest = pendingBatteryRequest;
    this.host = host;
    this.roundtripEvidence = roundtripEvidence;
    this.actionDiagnostic = actionDiagnostic;
    this.attempt = attempt;
    this.samples = samples;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        // Arguments follow the parameter order of readRequestAttemptInBackground, which differs
        // from retryReadRequest's order.
        return AndroidPermissionPlugin.readRequestAttemptInBackground(
            this.plugin, host, this.roundtripEvidence, samples,
            this.pendingBatteryRequest,
            this.attempt,
            this.actionDiagnostic);
      default:
        // The cast holds because variant is final and only the second constructor, whose parameter
        // is an ArrayList, sets it to 1.
        return AndroidPermissionPlugin.retryReadRequest(this.plugin, this.pendingBatteryRequest,
            host, this.roundtripEvidence, this.actionDiagnostic,
            this.attempt,
            (ArrayList) samples);
    }
  }
}
