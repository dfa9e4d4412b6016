// Stand-in for Google Play services Status (com.google.android.gms.common.api): does the plain work its callers need.
package com.google.android.gms.common.api;

public final class Status {
    /** Internal error. */
    public static final Status R = new Status(8, "Internal error");
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
}
