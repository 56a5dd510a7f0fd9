// Stand-in for ML Kit's native barcode detector: released or not.
package B5;

public final class f_2 {

    public boolean released;

    public void release() {
        this.released = true;
    }
}
