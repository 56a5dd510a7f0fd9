// Stands in for Sentry Android's EnvelopeFileObserverIntegration (an AAR no registry here serves).
package io.sentry.android.core;

import io.sentry.IScopes;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public class EnvelopeFileObserverIntegration {
  /** The outbox directory watched for envelopes, once started, and the scopes they go to. */
  public volatile String observedPath;
  public volatile IScopes scopes;

  /** The start-up task: watch the outbox path for envelopes to send. */
  public static void d(EnvelopeFileObserverIntegration integration, IScopes scopes, SentryOptions options, String path) {
    integration.scopes = scopes;
    integration.observedPath = path;
    options.getLogger().log(SentryLevel.DEBUG, "EnvelopeFileObserverIntegration installed.");
  }
}
