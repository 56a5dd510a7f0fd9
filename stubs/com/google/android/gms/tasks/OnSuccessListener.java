// Stands in for GMS Tasks' OnSuccessListener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
