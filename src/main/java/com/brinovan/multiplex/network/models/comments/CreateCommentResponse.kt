/*
 * Holds the outcome of posting a comment, with description and code.
 */
package com.brinovan.multiplex.network.models.comments

class CreateCommentResponse {
    var result = ""
    var description = ""
    var code = ""
}
