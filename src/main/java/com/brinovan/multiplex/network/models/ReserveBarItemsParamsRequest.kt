/*
 * Groups cinemas, sessions and concessions as three plain strings in one request body.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

class ReserveBarItemsParamsRequest(
    @SerializedName("cinemas")
    var cinemas: String,
    @SerializedName("sessions")
    var sessions: String,
    @SerializedName("concessions")
    var concessions: String
)
