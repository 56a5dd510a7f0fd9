// Stand-in for GMS Tasks' task implementation: completed once, with a result, a failure or a cancel.
package C3;

import java.util.concurrent.CancellationException;

public class r_2 extends i_2 {

    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public boolean k() {
        return this.canceled;
    }

    @Override
    public Object i() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new g_2(this.exception);
            }
            return this.result;
        }
    }

    /** setCanceled */
    public void s() {
        finish(null, null, true);
    }

    /** setException */
    public void q(Exception exception) {
        finish(null, exception, false);
    }

    /** setResult */
    public void r(Object result) {
        finish(result, null, false);
    }

    private void finish(Object result, Exception exception, boolean canceled) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
    }
}
