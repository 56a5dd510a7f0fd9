// Stand-in for the bounded buffer's policy object (outside library); the buffer only keeps it.
package policy;

public final class BufferPolicy {
}
