// Stand-in for AndroidX WorkManager's WorkContinuationImpl: unique name, policy and requests.
package androidx.work.impl;

import java.util.List;

/**
 * Holds no parents or work ids, unlike WorkManager's class.
 */
public final class WorkContinuationImpl {
    public final WorkManagerImpl mWorkManagerImpl;
    public final String mName;
    public final y1.ExistingWorkPolicy mExistingWorkPolicy;
    public final List mWork;

    public WorkContinuationImpl(WorkManagerImpl workManager, String name, y1.ExistingWorkPolicy policy, List work, int unused) {
        this.mWorkManagerImpl = workManager;
        this.mName = name;
        this.mExistingWorkPolicy = policy;
        this.mWork = work;
    }
}
