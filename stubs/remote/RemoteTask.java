// Stand-in for Play Core's remote task: a call to a bound service; a failure goes to its completion source.
package remote;

import app.strings.CompletionSource;

public abstract class RemoteTask implements Runnable {
    public final CompletionSource source;

    protected RemoteTask(CompletionSource source) {
        this.source = source;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (source != null) {
                source.setException(e);
            }
        }
    }
}
