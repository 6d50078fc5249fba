package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.Signer

import e.g.d.a.c_2
import e.g.d.q

class GetPage (val filmId: String) {
        @c_2("body")
        var body: String? = ""
        @c_2("signature")
        var signature: String? = ""

        init {
            body = q().a().a(CommentPage())
            signature = Signer.sign(body + CommentRequest.secretKey)
        }

        inner class CommentPage() {
            @c_2("widget_id")
            var widget_id = CommentRequest.widgetId
            @c_2("link")
            var link = "https://cinema.example/movie/$filmId"
            @c_2("xid")
            var xid = "movie/$filmId"
        }

}
