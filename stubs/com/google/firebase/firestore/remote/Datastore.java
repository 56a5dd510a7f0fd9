// Stands in for the Firestore client's Datastore: serializer, worker queue and channel.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;

public class Datastore {
  public final RemoteSerializer serializer;
  public final AsyncQueue workerQueue;
  public final FirestoreChannel channel;

  public Datastore(RemoteSerializer serializer, AsyncQueue workerQueue, FirestoreChannel channel) {
    this.serializer = serializer;
    this.workerQueue = workerQueue;
    this.channel = channel;
  }
}
