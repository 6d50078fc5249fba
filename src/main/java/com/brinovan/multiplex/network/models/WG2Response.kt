/*
 * Gson maps the gateway reply into this envelope. Success arrives as a string, and Data is kept as
 * raw text for the caller to parse separately.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

class WG2Response(
    @SerializedName("Success")
    var success : String = "",
    @SerializedName("Data")
    var data : String? = null,
    @SerializedName("Error")
    var error : String? = null,
    @SerializedName("SessionId")
    var sessionId : String? = null,
    @SerializedName("tag")
    var tag : String? = null

)
