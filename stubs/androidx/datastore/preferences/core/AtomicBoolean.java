// Stand-in for AndroidX DataStore's atomic flag wrapper (the frozen flag of MutablePreferences).
package androidx.datastore.preferences.core;

public final class AtomicBoolean {
    public final java.util.concurrent.atomic.AtomicBoolean delegate;

    AtomicBoolean(boolean value) {
        delegate = new java.util.concurrent.atomic.AtomicBoolean(value);
    }
}
