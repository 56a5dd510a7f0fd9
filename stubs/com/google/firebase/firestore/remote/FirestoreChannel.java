// Stands in for the Firestore client's FirestoreChannel: its async queue and gRPC call provider.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;

public class FirestoreChannel {
  public final AsyncQueue asyncQueue;
  public final GrpcCallProvider callProvider;

  public FirestoreChannel(AsyncQueue asyncQueue, GrpcCallProvider callProvider) {
    this.asyncQueue = asyncQueue;
    this.callProvider = callProvider;
  }
}
