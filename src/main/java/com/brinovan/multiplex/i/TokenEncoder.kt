package com.brinovan.multiplex.i

import android.util.Base64

/** Builds the parts of a comment-service user token: the user encoded in Base64, and the hash that signs it. */
class TokenEncoder {
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    fun hash(text: String): String = Signer.sign(text)
}
