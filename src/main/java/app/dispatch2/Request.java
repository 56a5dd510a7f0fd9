package app.dispatch2;

/** A topic operation: "S" subscribes to the topic, "U" unsubscribes from it. */
public final class Request {
    public final String operation;
    public final String topic;

    public Request(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
