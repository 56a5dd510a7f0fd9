// Stand-in for GMS cloud messaging's MessengerIpcClient: its executor.
package T2;

import java.util.concurrent.ScheduledExecutorService;

public final class l_2 {

    public final ScheduledExecutorService c;

    public l_2(ScheduledExecutorService executor) {
        this.c = executor;
    }
}
