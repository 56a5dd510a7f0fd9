// Stands in for the Firestore client's FirestoreClient: its sync engine, which holds the remote store.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.remote.RemoteStore;

public class FirestoreClient {
  public final SyncEngine syncEngine;

  public FirestoreClient(RemoteStore remoteStore) {
    syncEngine = new SyncEngine(remoteStore);
  }
}
