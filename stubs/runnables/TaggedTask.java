// Stand-in for an R8-merged lambda runnable; it runs nothing here and notes that it ran.
package runnables;

public final class TaggedTask implements Runnable {
    public final int kind;
    public final Object target;
    public boolean ran;

    public TaggedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ran = true;
    }
}
