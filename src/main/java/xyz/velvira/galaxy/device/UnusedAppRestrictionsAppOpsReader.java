package xyz.velvira.galaxy.device;

/** Supplies a platform AppOps read. */
public interface UnusedAppRestrictionsAppOpsReader {
    /**
     * Returns the outcome of one AppOps read per call.
     */
    UnusedAppRestrictionsAppOpsRead read();
}
