// Stands in for FirestoreClient's success and failure listeners in one class: they pass a task's outcome on to a
// completion source.
package com.google.firebase.firestore.core;

import C3.e_2;
import C3.f_2;
import C3.j_2;

public final class ResultForwarder implements f_2, e_2 {
  private final j_2 source;

  public ResultForwarder(j_2 source) {
    this.source = source;
  }

  @Override
  public void c(Object result) {
    source.b(result);
  }

  @Override
  public void e(Exception exception) {
    source.c(exception);
  }
}
