// Stands in for Sentry Android's FirstDrawDoneListener (an AAR no registry here serves).
package io.sentry.android.core.internal.util;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import io.sentry.android.core.BuildInfoProvider;

public final class FirstDrawDoneListener {
  private FirstDrawDoneListener() {}

  /** Once the window has a decor view: put its own callback back and run onDraw at the next draw. */
  public static void b(Window window, Window.Callback callback, Runnable onDraw, BuildInfoProvider buildInfo) {
    View decorView = window.peekDecorView();
    if (decorView == null) {
      return;
    }
    window.setCallback(callback);
    ViewTreeObserver observer = decorView.getViewTreeObserver();
    observer.addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
      private boolean drawn;

      @Override
      public void onDraw() {
        if (!drawn) {
          drawn = true;
          decorView.post(onDraw);
        }
      }
    });
  }
}
