// Stand-in for Play Core asset packs' service listener: session state and extractor.
package E3;

public final class k {

    public final H_2 g;
    public final x_2 h;

    public k(H_2 state, x_2 extractor) {
        this.g = state;
        this.h = extractor;
    }
}
