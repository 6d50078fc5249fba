/*
 * Gson model holding a car flag and an optional popup message under snake_case keys.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class SchemaPopupResponse (
    @SerializedName("car_enable")
    val isCarEnabled: Boolean,
    @SerializedName("car_message")
    val carPopupMessage: String?
)
