// Stands in for the Firestore client's SyncEngine: the remote store it drives.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.remote.RemoteStore;

public final class SyncEngine {
  public final RemoteStore remoteStore;

  SyncEngine(RemoteStore remoteStore) {
    this.remoteStore = remoteStore;
  }
}
