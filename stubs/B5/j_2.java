// Stand-in for a Play Core Tasks task (lock b, failure e) and a gRPC MethodDescriptor.Builder (one renamed class).
package B5;

public class j_2 {

    public Object b = new Object();
    public Object e;
}
