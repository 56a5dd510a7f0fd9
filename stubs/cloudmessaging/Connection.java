// Stand-in for GMS cloud messaging's MessengerIpcClient.Connection: state, messenger, queued requests.
package cloudmessaging;

import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Connection {

    /** 0 idle, 1 connecting, 2 connected, 4 disconnected. */
    public int state = 1;
    public MessengerWrapper messenger;
    public final MessengerIpcClient client;
    public final Queue<Message> requestsToSend = new ArrayDeque<>();

    /** Why the connection ended, once it has. */
    public String disconnectReason;

    public Connection(MessengerIpcClient client) {
        this.client = client;
    }

    /** Ends the connection: queued requests are dropped with the reason. */
    public synchronized void disconnect(String reason) {
        this.state = 4;
        this.disconnectReason = reason;
        this.requestsToSend.clear();
    }

    /** Sends the queued requests over the messenger. */
    public synchronized void sendRequests() {
        while (!this.requestsToSend.isEmpty() && this.state == 2) {
            try {
                this.messenger.messenger.send((Message) this.requestsToSend.poll());
            } catch (RemoteException exception) {
                disconnect(exception.getMessage());
            }
        }
    }
}
