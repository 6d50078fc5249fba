/*
 * Builds a signed request for one page of a film's comments. The constructor serializes a
 * CommentBody to JSON into body, then signs body plus secretKey into signature, so body must be
 * set first.
 */
package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import com.google.gson.annotations.SerializedName
import com.google.gson.GsonBuilder

class CommentRequest (val filmId: String, offset: Int) {
    @SerializedName("body")
    var body: String? = ""
    @SerializedName("signature")
    var signature: String? = ""

    init {
        body = GsonBuilder().create().toJson(CommentBody(offset))
        signature = Signer.sign(body + secretKey)
    }

    inner class CommentBody(offset: Int) {
        var widget_id = widgetId
        @SerializedName("link")
        var link = "https://cinema.example/movie/$filmId"
        @SerializedName("sort")
        var sort = "all"
        @SerializedName("limit")
        var limit = 10
        /**
         * Passed straight from the constructor and sent next to the fixed limit of 10.
         */
        @SerializedName("offset")
        var offset = offset
        @SerializedName("xid")
        var xid = "movie/$filmId"
    }

    /**
     * The vote, create and page requests read these too, so all of them sign with one key and one
     * widget id.
     */
    companion object {
        val secretKey = "YOUR_SECRET_KEY"
        val widgetId = 0
    }
}
