/*
 * Reads the capitalized Message key into an optional message string.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

class LoginResponse(
    @SerializedName("Message") val message: String? = null,
)
