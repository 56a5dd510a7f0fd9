package app.strings;

import tasks.TaskSource;

/** A database handle with the task of the operation it waits on. */
public final class Database {
    public final TaskSource pending = new TaskSource();
}
