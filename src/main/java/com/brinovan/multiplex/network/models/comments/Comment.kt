/*
 * Holds one received comment, with commentsInside nesting its replies as a tree.
 */
package com.brinovan.multiplex.network.models.comments

import java.util.ArrayList

class Comment {
    var time = ""
    var id = ""
    var parent_id: String? = ""
    var root_id = ""
    var text = ""
    var nick = ""
    var acc_id = ""
    /**
     * -1 marks a count that has not been filled in.
     */
    var vote_up = -1
    var vote_dn = -1
    var avatar = ""
    var commentsInside: ArrayList<Comment> = arrayListOf()
}
