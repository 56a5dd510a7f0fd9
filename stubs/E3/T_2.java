// Stand-in for Play Core asset packs' pack cleanup task: the storage it prunes.
package E3;

public final class T_2 {

    public final m_2 a;

    public T_2(m_2 storage) {
        this.a = storage;
    }
}
