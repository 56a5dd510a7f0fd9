// Stand-in for AndroidX WorkManager's WorkManagerImpl: configuration, database, schedulers and processor.
package androidx.work.impl;

import java.util.List;

/**
 * Four fields only; WorkManager's class also holds a task executor.
 */
public final class WorkManagerImpl {
    public final y1.Configuration mConfiguration;
    public final WorkDatabase mWorkDatabase;
    public final List<Scheduler> mSchedulers;
    public final Processor mProcessor;

    public WorkManagerImpl(y1.Configuration configuration, WorkDatabase database, List<Scheduler> schedulers, Processor processor) {
        this.mConfiguration = configuration;
        this.mWorkDatabase = database;
        this.mSchedulers = schedulers;
        this.mProcessor = processor;
    }
}
