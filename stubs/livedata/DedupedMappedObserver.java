// Stand-in for WorkManager's deduped mapped LiveData observer (LiveDataUtils.dedupedMappedLiveDataFor): last value, lock, mapper and output.
package livedata;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

public final class DedupedMappedObserver {

    public Object currentOutput;
    public final Object lock = new Object();
    public final Function<Object, Object> mappingMethod;
    public final MutableLiveData<Object> outputLiveData;

    public DedupedMappedObserver(Function<Object, Object> mappingMethod, MutableLiveData<Object> outputLiveData) {
        this.mappingMethod = mappingMethod;
        this.outputLiveData = outputLiveData;
    }
}
