package app.dispatch;

import android.net.ConnectivityManager;

/** A network callback that a constraint controller registers and later unregisters. */
public class NetworkCallback extends ConnectivityManager.NetworkCallback {
}
