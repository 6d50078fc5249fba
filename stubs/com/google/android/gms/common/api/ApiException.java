// Stand-in for com.google.android.gms.common.api.ApiException (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.common.api;

/** A failed Google Play services call, with its status. */
public class ApiException extends Exception {
    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    }
}
