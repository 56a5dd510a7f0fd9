/*
 * Lets exactly one caller finish: the first tryFinish returns true and every later call returns
 * false.
 */
package xyz.velvira.galaxy.device;

public final class BatteryNoRestrictionsTerminalGate {
    private boolean finished;

    public final synchronized boolean tryFinish() {
        if (this.finished) {
            return false;
        }
        this.finished = true;
        return true;
    }
}
