// Stands in for the Firestore client's RemoteStore: whether the network is on, and its datastore.
package com.google.firebase.firestore.remote;

public class RemoteStore {
  public boolean networkEnabled;
  public final Datastore datastore;

  public RemoteStore(boolean networkEnabled, Datastore datastore) {
    this.networkEnabled = networkEnabled;
    this.datastore = datastore;
  }
}
