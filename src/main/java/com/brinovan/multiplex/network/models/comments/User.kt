/*
 * Describes the commenting user and is serialized whole into the auth token.
 */
package com.brinovan.multiplex.network.models.comments

class User(val id: String, val nick: String) {
    var email = ""
    var avatar = ""
    var profile_url = ""
}
