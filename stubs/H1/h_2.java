// Stand-in for WorkManager's deduped mapped LiveData observer: last value, lock, mapper and output.
package H1;

import androidx.lifecycle.MutableLiveData;

public final class h_2 {

    public Object a;
    public final Object c = new Object();
    public final f_2 d;
    public final MutableLiveData<Object> e;

    public h_2(f_2 mapper, MutableLiveData<Object> output) {
        this.d = mapper;
        this.e = output;
    }
}
