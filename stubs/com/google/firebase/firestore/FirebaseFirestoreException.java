// Stands in for FirebaseFirestoreException (and its Code): a message and a code.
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
