package app.payment

import org.json.JSONObject

/**
 * Payment constants.
 */
object PaymentConfig {

    // Tokenization gateway parameters.
    val gatewayParams: Map<String, String> = mapOf(
        "gateway" to "liqpay",
        "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID"
    )

    // Merchant info.
    val merchantInfo: JSONObject = JSONObject().apply {
        // Built once, when PaymentConfig is first accessed. Every reader gets this same mutable
        // JSONObject.
        put("merchantId", "YOUR_MERCHANT_ID")
        put("merchantName", "SAMPLECINEMA")
    }

    // Allowed card networks.
    val cardNetworks: List<String> = listOf("MASTERCARD", "VISA")

    // Allowed card authentication methods.
    val authMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
}
