// Stand-in for GMS cloud messaging's MessengerIpcClient.Connection: state, messenger, queued requests.
package T2;

import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayDeque;
import java.util.Queue;

public final class j_2 {

    /** 0 idle, 1 connecting, 2 connected, 4 disconnected. */
    public int a = 1;
    public S.h_2 c;
    public final l_2 f;
    public final Queue<Message> d = new ArrayDeque<>();

    /** Why the connection ended, once it has. */
    public String b;

    public j_2(l_2 client) {
        this.f = client;
    }

    /** Ends the connection: queued requests are dropped with the reason. */
    public synchronized void a(String reason) {
        this.a = 4;
        this.b = reason;
        this.d.clear();
    }

    /** Sends the queued requests over the messenger. */
    public synchronized void e() {
        while (!this.d.isEmpty() && this.a == 2) {
            try {
                this.c.d.send((Message) this.d.poll());
            } catch (RemoteException exception) {
                a(exception.getMessage());
            }
        }
    }
}
