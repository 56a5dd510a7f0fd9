// Stands in for the Firestore client's FirestoreChannel: its async queue and gRPC call provider.
package com.google.firebase.firestore.remote;

import B4.g_2;
import o.C0_2;

public class FirestoreChannel {
  public final g_2 asyncQueue;
  public final C0_2 callProvider;

  public FirestoreChannel(g_2 asyncQueue, C0_2 callProvider) {
    this.asyncQueue = asyncQueue;
    this.callProvider = callProvider;
  }
}
