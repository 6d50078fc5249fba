/*
 * Holds a comment fetch result and the list of comments returned.
 */
package com.brinovan.multiplex.network.models.comments

class CommentResponse {
    val result = ""
    val data = arrayListOf<Comment>()
}
