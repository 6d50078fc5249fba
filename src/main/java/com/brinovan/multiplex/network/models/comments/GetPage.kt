/*
 * Builds a signed request that identifies a film's comment page by its link and xid. Like the
 * other requests, it serializes the inner payload into body first. It then signs body plus the
 * shared secret into signature.
 */
package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import com.google.gson.annotations.SerializedName
import com.google.gson.GsonBuilder

class GetPage (val filmId: String) {
        @SerializedName("body")
        var body: String? = ""
        @SerializedName("signature")
        var signature: String? = ""

        init {
            body = GsonBuilder().create().toJson(CommentPage())
            signature = Signer.sign(body + CommentRequest.secretKey)
        }

        inner class CommentPage() {
            @SerializedName("widget_id")
            var widget_id = CommentRequest.widgetId
            @SerializedName("link")
            var link = "https://cinema.example/movie/$filmId"
            @SerializedName("xid")
            var xid = "movie/$filmId"
        }

}
