// Stand-in for Play Core's SplitInstallException: an error code.
package com.google.android.play.core.splitinstall;

public class SplitInstallException extends RuntimeException {
    public final int errorCode;

    public SplitInstallException(int errorCode) {
        super("Split Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
