/*
 * Holds a vote result, and data has a private setter, so callers only read it.
 */
package com.brinovan.multiplex.network.models.comments

class VoteCommentResponse {
    var data: Vote ? = null
        private set
    val result = ""
    val code= ""
}
