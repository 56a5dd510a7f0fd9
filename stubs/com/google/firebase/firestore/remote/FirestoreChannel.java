// Stands in for the Firestore client's FirestoreChannel: its async queue and gRPC call provider.
package com.google.firebase.firestore.remote;

import com.google.firebase.firestore.util.AsyncQueue;
import o.C0_2;

public class FirestoreChannel {
  public final AsyncQueue asyncQueue;
  public final C0_2 callProvider;

  public FirestoreChannel(AsyncQueue asyncQueue, C0_2 callProvider) {
    this.asyncQueue = asyncQueue;
    this.callProvider = callProvider;
  }
}
