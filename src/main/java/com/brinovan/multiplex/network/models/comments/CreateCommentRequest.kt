/*
 * Builds a signed request to post a comment under a film. Construction serializes CommentCreate
 * into body, holding the link, the page title, the text and an auth token for the user. It then
 * signs body plus the shared secret into signature. The token's timestamp is taken when the
 * instance is built.
 */
package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import com.google.gson.annotations.SerializedName
import com.google.gson.GsonBuilder

class CreateCommentRequest (val filmId: String, val user: User, val pageTitle: String, val commentText: String) {
    @SerializedName("body")
    var body: String? = ""
    @SerializedName("signature")
    var signature: String? = ""

    init {
        body = GsonBuilder().create().toJson(CommentCreate())
        signature = Signer.sign(body + CommentRequest.secretKey)
    }

    inner class CommentCreate {
        @SerializedName("widget_id")
        var widget_id = CommentRequest.widgetId
        @SerializedName("link")
        var link = "https://cinema.example/movie/$filmId"
        @SerializedName("title")
        var title = pageTitle
        @SerializedName("text")
        var text = commentText
        @SerializedName("xid")
        var xid = "movie/$filmId"
        @SerializedName("auth")
        var auth = getAuthToken(user)
    }
}
