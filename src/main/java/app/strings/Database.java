package app.strings;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A database handle with the task of the operation it waits on. */
public final class Database {
    public final TaskCompletionSource pending = new TaskCompletionSource();
}
