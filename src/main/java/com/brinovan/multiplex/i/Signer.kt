package com.brinovan.multiplex.i

import java.security.MessageDigest

/** Signs a comment-service request: the MD5 of the text, in lower-case hex. */
object Signer {
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5")
            .digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
