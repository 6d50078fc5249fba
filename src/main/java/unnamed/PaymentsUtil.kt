/*
 * Builds the Google Pay client and the JSON parts its requests share: baseRequest sets the API
 * version, and cardPaymentMethod takes auth methods, networks and gateway parameters from
 * PaymentConfig.
 */
package unnamed

import android.app.Activity
import app.payment.PaymentConfig
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Google Pay requests (Google Pay API version 2) for the cards and gateway of [PaymentConfig].
 */
object PaymentsUtil {

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // The test environment is set, so Google Pay returns test tokens, not real card charges.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * A new object on each call, so callers can add keys without affecting other requests.
     */
    fun baseRequest(): JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    fun cardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put("parameters", JSONObject()
            .put("allowedAuthMethods", JSONArray(PaymentConfig.authMethods))
            .put("allowedCardNetworks", JSONArray(PaymentConfig.cardNetworks)))
        .put("tokenizationSpecification", JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", JSONObject(PaymentConfig.gatewayParams)))

    fun isReadyToPayRequest(): JSONObject? = try {
        baseRequest().put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
    } catch (e: JSONException) {
        // Null rather than an exception when the JSON cannot be built.
        null
    }
}
