// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): does the plain work its callers need.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
