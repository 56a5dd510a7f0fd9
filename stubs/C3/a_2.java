// Stands in for GMS Tasks' Continuation (renamed): turns a completed task into a result.
package C3;

import com.google.android.gms.tasks.Task;

public interface a_2 {
  Object j(Task task) throws Exception;
}
