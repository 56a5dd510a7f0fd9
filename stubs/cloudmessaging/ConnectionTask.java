// Stand-in for GMS cloud messaging's connection lambda: kind 0 sends the queued requests.
package cloudmessaging;

public final class ConnectionTask implements Runnable {

    private final Connection connection;

    public ConnectionTask(Connection connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void run() {
        this.connection.sendRequests();
    }
}
