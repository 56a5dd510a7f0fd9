// Stands in for the Firestore client's core Target (u4.M_2 in the decompiled code): the collection path it reads.
package com.google.firebase.firestore.core;

public class Target {
  public final String path;

  public Target(String path) {
    this.path = path;
  }
}
