// Stand-in for Google Play services Tasks (com.google.android.gms.tasks): does the plain work its callers need.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
