package xyz.velvira.galaxy.device;

/** Reads the system-role exemption state. */
public interface UnusedAppRestrictionsSystemExemptionReader {
    /**
     * Returns one read of the current exemption state per call.
     */
    UnusedAppRestrictionsSystemExemptionRead read();
}
