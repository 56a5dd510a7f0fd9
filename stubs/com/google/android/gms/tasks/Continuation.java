// Stands in for GMS Tasks' Continuation: turns a completed task into a result.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
  TContinuationResult then(Task<TResult> task) throws Exception;
}
