// Stands in for GMS Tasks' Continuation (renamed): turns a completed task into a result.
package C3;

public interface a_2 {
  Object j(i_2 task) throws Exception;
}
