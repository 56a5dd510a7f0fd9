// Stand-in for a consumer of a completed void result.
package handlers;

public interface Handler {

    void acceptVoid(Object result);
}
