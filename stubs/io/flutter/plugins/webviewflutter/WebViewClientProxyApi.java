// Stands in for the webview_flutter plugin's WebViewClient proxy; no Dart side, each event it would report is kept.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WebViewClientProxyApi {
  private WebViewClientProxyApi() {}

  public static class WebViewClientImpl extends WebViewClient {
    /** The events reported to Dart: name, then the arguments. */
    public final List<Object[]> reported = new CopyOnWriteArrayList<>();

    public static void b(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
      client.reported.add(new Object[] {"onFormResubmission", view, dontResend, resend});
    }

    /**
     * The handler is only stored: neither proceed() nor cancel() is called on it here.
     */
    public static void n(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
      client.reported.add(new Object[] {"onReceivedSslError", view, handler, error});
    }

    public static void i(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
      client.reported.add(new Object[] {"onReceivedRequestError", view, request, error});
    }

    public static void k(WebViewClientImpl client, WebView view, WebResourceRequest request,
        WebResourceResponse response) {
      client.reported.add(new Object[] {"onReceivedHttpError", view, request, response});
    }
  }
}
