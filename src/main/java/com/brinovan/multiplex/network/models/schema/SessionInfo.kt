/*
 * Wraps the session Attributes string from JSON, which is null when missing.
 */
package com.brinovan.multiplex.network.models.schema

import com.google.gson.annotations.SerializedName

class SessionInfo(
    @SerializedName(value = "Attributes")
    val attributes: String? = null)
