/*
 * Holds a one-time outcome under the object's lock. The first call to setResult or setException
 * wins, and later calls return false and change nothing. A result and an exception are therefore
 * never both set.
 */
package app.strings;

/** The producer side of a task: completes it once with a result or an exception. */
public final class CompletionSource {
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean setResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    public synchronized boolean setException(Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = error;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
