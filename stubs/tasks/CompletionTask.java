// Stands in for the measurement library's task that an upload callback runs when the upload completes.
package tasks;

public interface CompletionTask {

    void run();
}
