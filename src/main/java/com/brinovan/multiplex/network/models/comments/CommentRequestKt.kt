/*
 * Builds the auth token that vote and create requests embed from the user's JSON, the current time
 * and a hash over the shared secret.
 */
@file:JvmName("CommentRequestKt")

package com.brinovan.multiplex.network.models.comments

import com.brinovan.multiplex.i.TokenEncoder

import com.google.gson.GsonBuilder

import java.util.Date

// Token format: <encoded user json>_<unix seconds>_<hash of secret + encoded user + seconds>
fun getAuthToken(user: User): String {
    // Milliseconds become whole seconds by truncation, so 12345 ms gives 12.
    val time: Long = Date().time / 1000
    val userToken = GsonBuilder().create().toJson(user)
    val userTokenB64 = TokenEncoder().encode(userToken)
    val signature = TokenEncoder().hash(CommentRequest.secretKey + userTokenB64 + time.toString())
    return "${userTokenB64}_${time}_$signature"
}
