// Stand-in for Play Core SplitCompat: the storage it cleans.
package J3;

public final class a_2 {

    public final d_2 a;

    public a_2(d_2 storage) {
        this.a = storage;
    }
}
