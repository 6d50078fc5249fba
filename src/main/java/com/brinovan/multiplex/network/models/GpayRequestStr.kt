package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class GpayRequestStr(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("paytoken")
    var paytoken: PayToken? = null,

    @SerializedName("token")
    var token: String? = null
) {

    @SerializedName("paytype")
    val payType: String = "googlepay"

    class PayToken(

        @SerializedName("apiVersionMinor")
        var apiVersionMinor: String = "0",

        @SerializedName("apiVersion")
        var apiVersion: String = "2",

        @SerializedName("paymentMethodData")
        var paymentMethodData: PaymentMethodData? = null
    ) {

        class PaymentMethodData(

            @SerializedName("description")
            var description: String? = null,

            @SerializedName("tokenizationData")
            var tokenizationData: JSONObject? = null,

            @SerializedName("type")
            var type: String? = null,

            @SerializedName("info")
            var info: Info? = null
        ) {

            class Info(

                @SerializedName("cardNetwork")
                var cardNetwork: String? = null,

                @SerializedName("cardDetails")
                var cardDetails: String? = null
            )
        }
    }
}
