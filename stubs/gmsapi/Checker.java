// Stand-in for Play services' RemoteCall: runs a call on a client, completing a task source.
package gmsapi;

public interface Checker {

    void accept(Object client, Object taskSource);
}
