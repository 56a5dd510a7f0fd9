package app.dispatch2;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

import com.google.android.gms.tasks.Task;

/**
 * Queues topic operations and applies them in order when processing starts; each submitted operation's task
 * completes once it is applied. There is no messaging server: the subscribed topics are kept here.
 */
public final class RemoteDispatcher {
    private final Queue<Request> pending = new ArrayDeque<>();
    private final Queue<Task<Void>> waiting = new ArrayDeque<>();
    private final Set<String> topics = new LinkedHashSet<>();

    public synchronized Task<Void> submit(Request request) {
        Task<Void> task = new Task<>();
        pending.add(request);
        waiting.add(task);
        return task;
    }

    public synchronized void startProcessing() {
        while (!pending.isEmpty()) {
            Request request = pending.remove();
            if ("S".equals(request.operation)) {
                topics.add(request.topic);
            } else {
                topics.remove(request.topic);
            }
            waiting.remove().trySetResult(null);
        }
    }

    /** The topics subscribed so far. */
    public synchronized Set<String> subscribedTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
}
