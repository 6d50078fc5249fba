/*
 * Builds the same request shape as GPayRequest, but with paytype googlepay and with
 * tokenizationData held as an org.json JSONObject rather than a typed class. The private
 * JSONObjectGsonAdapter is attached to that one field. When serializing, it reparses the object's
 * text into a Gson tree, so the block is embedded as nested JSON and not as a quoted string. When
 * deserializing, it rebuilds a JSONObject from the element's text.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.lang.reflect.Type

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

    /**
     * Differs from the value in GPayRequest; it is always written and callers cannot set it.
     */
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

        /**
         * tokenizationData passes through as raw JSON, so any keys it holds reach the output
         * unchanged.
         */
        class PaymentMethodData(

            @SerializedName("description")
            var description: String? = null,

            @SerializedName("tokenizationData")
            @JsonAdapter(JSONObjectGsonAdapter::class)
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

/**
 * Links org.json and Gson by round-tripping through JSON text in both directions.
 */
private class JSONObjectGsonAdapter : JsonSerializer<JSONObject>, JsonDeserializer<JSONObject> {
    /**
     * Parses the object's JSON text into a JsonElement, so Gson nests it as an object rather than
     * a string.
     */
    override fun serialize(src: JSONObject, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonParser.parseString(src.toString())

    /**
     * A non-object element, such as an array or a primitive, makes the JSONObject constructor
     * throw JSONException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JSONObject =
        JSONObject(json.toString())
}
