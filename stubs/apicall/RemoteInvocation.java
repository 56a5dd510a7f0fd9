// Stand-in for GMS RemoteCall: runs a call on a client, completing a task source.
package apicall;

public interface RemoteInvocation {
    void accept(Object client, Object taskSource);
}
