package com.brinovan.multiplex.network.api_client

import com.google.gson.JsonObject
import ii.d_2

internal class OrderResultMapper : Function1<JsonObject, d_2<out Void>> {
    // "Result" 0 completes, 1 fails with the server's "Description", anything else fails plainly
    override fun invoke(root: JsonObject): d_2<out Void> {
        val n = sd.b_2.b(root.I("Result")) ?: -1
        return if (n == 0) d_2.r()
        else if ((sd.b_2.b(root.I("Result")) ?: -1) == 1) {
            d_2.s(Exception(root.I("Description").u()))
        } else d_2.s(Exception())
    }

    companion object {
        val resultMapper = OrderResultMapper()
    }
}
