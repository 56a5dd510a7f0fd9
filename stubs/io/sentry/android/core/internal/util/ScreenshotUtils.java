// Stands in for Sentry Android's ScreenshotUtils (an AAR no registry here serves).
package io.sentry.android.core.internal.util;

import android.graphics.Canvas;
import android.view.View;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import java.util.concurrent.CountDownLatch;

public final class ScreenshotUtils {
  private ScreenshotUtils() {}

  /** Draws the view on the canvas, then lets the waiting capture go on. */
  public static void a(View view, Canvas canvas, ILogger logger, CountDownLatch latch) {
    try {
      view.draw(canvas);
      latch.countDown();
    } catch (Throwable e) {
      logger.log(SentryLevel.ERROR, "Taking screenshot failed (view.draw).", e);
    }
  }
}
