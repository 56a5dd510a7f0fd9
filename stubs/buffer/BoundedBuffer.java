// Stand-in for the outside library's size-bounded buffer: keeps its policy and capacity.
package buffer;

import policy.BufferPolicy;

public final class BoundedBuffer {

    public final BufferPolicy policy;

    public final int capacity;

    public BoundedBuffer(BufferPolicy policy, int capacity) {
        this.policy = policy;
        this.capacity = capacity;
    }
}
