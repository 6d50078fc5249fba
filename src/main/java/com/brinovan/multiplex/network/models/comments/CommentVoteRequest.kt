package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import e.g.d.a.c_2
import e.g.d.q

class CommentVoteRequest(val filmId: String, val commentId: String, val user: User, val voteUser: String) {
    @c_2("body")
    var body: String? = ""
    @c_2("signature")
    var signature: String? = ""

    init {
        body = q().a().a(CommentVote())
        signature = Signer.sign(body + CommentRequest.secretKey)
    }

    inner class CommentVote() {
        @c_2("widget_id")
        var widget_id = CommentRequest.widgetId
        @c_2("link")
        var link = "https://cinema.example/movie/$filmId"
        @c_2("id")
        var id = commentId
        @c_2("vote")
        var vote = voteUser
        @c_2("xid")
        var xid = "movie/$filmId"
        @c_2("auth")
        var auth = getAuthToken(user)
    }

    companion object {
        val VOTE_DN = "dn"
        val VOTE_UP = "up"
    }
}
