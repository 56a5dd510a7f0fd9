// Stands in for the Firestore client's Datastore: serializer, worker queue and channel.
package com.google.firebase.firestore.remote;

import B4.g_2;

public class Datastore {
  public final RemoteSerializer serializer;
  public final g_2 workerQueue;
  public final FirestoreChannel channel;

  public Datastore(RemoteSerializer serializer, g_2 workerQueue, FirestoreChannel channel) {
    this.serializer = serializer;
    this.workerQueue = workerQueue;
    this.channel = channel;
  }
}
