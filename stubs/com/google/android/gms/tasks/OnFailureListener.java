// Stands in for GMS Tasks' OnFailureListener.
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception exception);
}
