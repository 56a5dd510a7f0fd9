// Stand-in for GMS Tasks' Continuation.
package C3;

public interface a_2 {

    /** then */
    Object j(i_2 task) throws Exception;
}
