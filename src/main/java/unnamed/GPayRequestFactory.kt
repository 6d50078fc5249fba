/*
 * Builds the two halves of a Google Pay payment. The first is the sheet's request, from
 * PaymentsUtil's base request and card method plus the order total. The second is the server's
 * body, whose token is parsed from the PaymentData JSON.
 */
package unnamed

import app.payment.PaymentConfig
import com.google.android.gms.wallet.PaymentData
import com.google.gson.Gson
import com.brinovan.multiplex.network.models.GPayRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * The Google Pay sheet's request for an order's total, and the server's request for the payment Google Pay returns.
 */
object GPayRequestFactory {

    fun getPaymentDataJson(priceCents: String): JSONObject? = try {
        // The total arrives in cents as text; moving the point two places turns "12550" into
        // "125.50".
        PaymentsUtil.baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(PaymentsUtil.cardPaymentMethod()))
            .put("transactionInfo", JSONObject()
                .put("totalPrice", BigDecimal(priceCents).movePointLeft(2).toPlainString())
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", "UAH")
                .put("countryCode", "UA"))
            .put("merchantInfo", PaymentConfig.merchantInfo)
    } catch (e: JSONException) {
        // Null stands for a request that could not be built.
        null
    }

    fun createGPayRequest(name: String, phone: String, email: String, paymentData: PaymentData): GPayRequest =
        GPayRequest(
            name = name,
            email = email,
            phone = phone,
            paytoken = Gson().fromJson(paymentData.toJson(), GPayRequest.PayToken::class.java)
        )
}
