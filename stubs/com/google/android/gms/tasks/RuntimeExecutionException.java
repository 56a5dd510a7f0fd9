// Stand-in for GMS Tasks' RuntimeExecutionException.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
