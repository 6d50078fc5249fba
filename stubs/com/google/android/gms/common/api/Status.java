// Stand-in for com.google.android.gms.common.api.Status (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.common.api;

/** The outcome of a Google Play services call: a status code and its message. */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
