/*
 * The request body for paging through order history, sent as "offset" and "limit". Both default to
 * 0.
 */
package com.brinovan.multiplex.network.models.order

import com.google.gson.annotations.SerializedName as JsonName

class OrderHistoryRequest(
    @JsonName("offset")
    val offset: Int = 0,
    @JsonName("limit")
    val limit: Int = 0
)
