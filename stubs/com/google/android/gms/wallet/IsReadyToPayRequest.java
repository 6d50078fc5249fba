// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.wallet;

/** A Google Pay readiness request, in the JSON form of the Google Pay API. */
public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
