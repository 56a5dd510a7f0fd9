// Stands in for the Firestore client's FirestoreClient (u4.u_2 in the decompiled code): its sync engine, which holds
// the remote store.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.remote.RemoteStore;

public class FirestoreClient {
  public final SyncEngine syncEngine;

  public FirestoreClient(RemoteStore remoteStore) {
    syncEngine = new SyncEngine(remoteStore);
  }
}
