// Stand-in for AndroidX lifecycle's MutableLiveData: keeps the posted value.
package androidx.lifecycle;

public class MutableLiveData<T> {

    private volatile T value;

    public void postValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }
}
