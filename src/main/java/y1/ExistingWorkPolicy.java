package y1;

/** What enqueuing unique work does when work of that name exists. */
public enum ExistingWorkPolicy {
    KEEP
}
