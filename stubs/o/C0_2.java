// Stands in for the Firestore client's gRPC call provider (renamed): no server; it records the calls it is asked to make.
// The same renamed name is an ML Kit log event builder (kind, d and e).
package o;

import java.util.ArrayList;
import java.util.List;

public class C0_2 {
  /** The task of the channel. */
  public Object c;
  /** The async queue (AsyncQueue) the channel's calls start on. */
  public Object d;
  /** The log event's details. */
  public Object e;
  /** The method of each call asked for, and the request each call sent. */
  public final List<Object> methods = new ArrayList<>();
  public final List<Object> requests = new ArrayList<>();

  public C0_2(int kind) {
  }

  public C0_2(Object channelTask, Object queue) {
    c = channelTask;
    d = queue;
  }
}
