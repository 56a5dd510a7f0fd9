// Stands in for the Firestore client's core Target: the collection path it reads.
package com.google.firebase.firestore.core;

public class Target {
  public final String path;

  public Target(String path) {
    this.path = path;
  }
}
