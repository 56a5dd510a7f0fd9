// Stands in for FirebaseFirestoreException (r4.K_2 in the decompiled code, its Code r4.J_2): a message and a code.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
  public final Code code;

  public FirebaseFirestoreException(String message, Code code) {
    super(message);
    this.code = code;
  }

  public enum Code {
    UNAVAILABLE
  }
}
