// Stand-in for com.google.android.gms.wallet.PaymentData (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.wallet;

import android.content.Intent;

/** The payment Google Pay returns, in the JSON form of the Google Pay API; it travels in the result intent. */
public final class PaymentData {
    static final String EXTRA_JSON = "com.google.android.gms.wallet.PaymentData";

    final String json;

    PaymentData(String json) {
        this.json = json;
    }

    public String toJson() {
        return json;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_JSON);
        return json == null ? null : new PaymentData(json);
    }
}
