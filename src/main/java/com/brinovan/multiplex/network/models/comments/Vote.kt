/*
 * Holds one vote record, and its numeric fields stay -1 until filled.
 */
package com.brinovan.multiplex.network.models.comments

class Vote {
    var widget_id = -1
    var stream_id = ""
    var vote = ""
    var count = -1
    var id = ""
    var acc_id = ""
    var ip = ""
}
