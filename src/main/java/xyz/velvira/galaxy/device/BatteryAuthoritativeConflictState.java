/*
 * Holds one BatteryAuthoritativeConflictLatch for the whole process; every caller of
 * INSTANCE.getProcess() shares that same object.
 */
package xyz.velvira.galaxy.device;

public final class BatteryAuthoritativeConflictState {
    public static final BatteryAuthoritativeConflictState INSTANCE = new BatteryAuthoritativeConflictState();
    private static final BatteryAuthoritativeConflictLatch process = new BatteryAuthoritativeConflictLatch();

    private BatteryAuthoritativeConflictState() {
    }

    public final BatteryAuthoritativeConflictLatch getProcess() {
        return process;
    }
}
