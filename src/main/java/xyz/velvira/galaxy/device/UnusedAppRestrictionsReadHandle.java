package xyz.velvira.galaxy.device;

/** Cancels an in-flight read and prevents stale callback delivery. */
public interface UnusedAppRestrictionsReadHandle {
    Companion Companion = UnusedAppRestrictionsReadHandle.Companion.INSTANCE;

    void cancel();

    /** Holds the shared handle that has no active read to cancel. */
    final class Companion {
        static final Companion INSTANCE = new Companion();
        // Cancelling this shared handle has no effect.
        private static final UnusedAppRestrictionsReadHandle none = new midetix.AppRestrictionsReadCanceller();

        private Companion() {
        }

        /**
         * Shared handle for when no read is in flight; its cancel is a no-op, so callers need no
         * null check.
         */
        public final UnusedAppRestrictionsReadHandle getNone() {
            return none;
        }

        public static final void doNothing() {
        }
    }
}
