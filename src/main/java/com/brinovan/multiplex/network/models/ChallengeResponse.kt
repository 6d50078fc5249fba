/*
 * Holds an optional header, image and text, each null when not provided.
 */
package com.brinovan.multiplex.network.models

class ChallengeResponse(
    val header: String? = null,
    val image: String? = null,
    val text: String? = null,
)
