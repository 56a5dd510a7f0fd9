// Stands in for the Firestore client's GrpcCallProvider: no server; it records the calls it is asked to make.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;
import java.util.ArrayList;
import java.util.List;

public class GrpcCallProvider {
  /** The task of the channel. */
  public Object channelTask;
  /** The async queue the channel's calls start on. */
  public AsyncQueue asyncQueue;
  /** The method of each call asked for, and the request each call sent. */
  public final List<Object> methods = new ArrayList<>();
  public final List<Object> requests = new ArrayList<>();

  public GrpcCallProvider(Object channelTask, AsyncQueue asyncQueue) {
    this.channelTask = channelTask;
    this.asyncQueue = asyncQueue;
  }
}
