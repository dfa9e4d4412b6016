// Stand-in for Google Play services ApiException (com.google.android.gms.common.api): does the plain work its callers need.
package com.google.android.gms.common.api;

public class j_2 extends Exception {
    public final Status status;

    public j_2(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
