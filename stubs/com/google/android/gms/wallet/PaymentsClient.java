// Stand-in for com.google.android.gms.wallet.PaymentsClient (Google Play services are not on Maven Central): only what this app calls.
// Google Pay is not rebuilt: it is not ready and pays nothing, unless a test calls setForTests.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /** The status of every failed payment here. */
    static final Status NOT_AVAILABLE = new Status(8, "Google Pay is not available");

    private static volatile boolean ready;
    private static volatile String paymentDataJson;

    /** Made by Wallet.getPaymentsClient in Play services. */
    PaymentsClient() {
    }

    /** For tests only: whether Google Pay is ready, and the payment data (Google Pay API JSON) a payment returns, or null to fail. */
    public static void setForTests(boolean isReady, String paymentData) {
        ready = isReady;
        paymentDataJson = paymentData;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(ready);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = paymentDataJson;
        if (json == null) {
            return Tasks.forException(new ApiException(NOT_AVAILABLE));
        }
        return Tasks.forResult(new PaymentData(json));
    }
}
