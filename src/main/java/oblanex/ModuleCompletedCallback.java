/*
 * Completes a call's source with the finished module's index, not with the answer bundle;
 * ServiceCallback.handleTransaction still fails the source first on a nonzero error code.
 */
package oblanex;

import android.os.Bundle;

import app.strings.CompletionSource;

/** Answer to a finished module: completes with the module's index in its session. */
public final class ModuleCompletedCallback extends ServiceCallback {
    public final int sessionId;
    public final String moduleName;
    public final int moduleIndex;

    public ModuleCompletedCallback(AssetPackService service, CompletionSource source, int sessionId, String moduleName,
            int moduleIndex) {
        super(service, source);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.moduleIndex = moduleIndex;
    }

    @Override
    protected Object result(Bundle answer) {
        // The bundle is never read, so even a null answer yields moduleIndex.
        return moduleIndex;
    }
}
