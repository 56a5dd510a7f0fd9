// Stand-in for freeRASP's Flutter plugin state: the app context and the Flutter API, set on attach.
package securityplugin;

import android.content.Context;
import pigeon.PigeonCallbackApi;

public final class PluginState {

    public Context context;

    public PigeonCallbackApi callbackApi;
}
