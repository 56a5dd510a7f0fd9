// Stand-in for GMS FusedLocationProviderClient: listener unregistration.
package locationapi;

import apicall.ListenerToken;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;

public class LocationApiClient {
    public final List<ListenerToken> unregistered = new ArrayList<>();

    /**
     * Ignores methodKey, and the task it returns is already completed with null, with no call to
     * Google Play services.
     */
    public Task unregister(ListenerToken token, int methodKey) {
        unregistered.add(token);
        Task task = new Task();
        task.trySetResult(null);
        return task;
    }
}
