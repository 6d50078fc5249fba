/*
 * Builds a signed vote on one comment. The constructor serializes a CommentVote, which carries the
 * film link, the comment id, the vote value and a fresh auth token for the user. It then signs
 * that JSON together with the shared secret. body is set before signature because the signature
 * covers it.
 */
package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import com.google.gson.annotations.SerializedName
import com.google.gson.GsonBuilder

class CommentVoteRequest(val filmId: String, val commentId: String, val user: User, val voteUser: String) {
    @SerializedName("body")
    var body: String? = ""
    @SerializedName("signature")
    var signature: String? = ""

    init {
        body = GsonBuilder().create().toJson(CommentVote())
        signature = Signer.sign(body + CommentRequest.secretKey)
    }

    inner class CommentVote() {
        @SerializedName("widget_id")
        var widget_id = CommentRequest.widgetId
        @SerializedName("link")
        var link = "https://cinema.example/movie/$filmId"
        @SerializedName("id")
        var id = commentId
        @SerializedName("vote")
        var vote = voteUser
        @SerializedName("xid")
        var xid = "movie/$filmId"
        @SerializedName("auth")
        var auth = getAuthToken(user)
    }

    companion object {
        /**
         * Values meant for voteUser.
         */
        val VOTE_DN = "dn"
        val VOTE_UP = "up"
    }
}
