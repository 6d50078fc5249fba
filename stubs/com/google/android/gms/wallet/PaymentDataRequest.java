// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.wallet;

/** A Google Pay payment request, in the JSON form of the Google Pay API. */
public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
