// Stand-in for GMS cloud messaging's MessengerIpcClient: its executor.
package cloudmessaging;

import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {

    public final ScheduledExecutorService executor;

    public MessengerIpcClient(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
