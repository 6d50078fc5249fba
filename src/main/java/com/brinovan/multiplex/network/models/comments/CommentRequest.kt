package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import e.g.d.a.c_2
import e.g.d.q

class CommentRequest (val filmId: String, offset: Int) {
    @c_2("body")
    var body: String? = ""
    @c_2("signature")
    var signature: String? = ""

    init {
        body = q().a().a(CommentBody(offset))
        signature = Signer.sign(body + secretKey)
    }

    inner class CommentBody(offset: Int) {
        var widget_id = widgetId
        @c_2("link")
        var link = "https://cinema.example/movie/$filmId"
        @c_2("sort")
        var sort = "all"
        @c_2("limit")
        var limit = 10
        @c_2("offset")
        var offset = offset
        @c_2("xid")
        var xid = "movie/$filmId"
    }

    companion object {
        val secretKey = "YOUR_SECRET_KEY"
        val widgetId = 0
    }
}
