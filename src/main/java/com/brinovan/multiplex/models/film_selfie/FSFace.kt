/*
 * Converts a face request into a face id with its box coordinates.
 */
package com.brinovan.multiplex.models.film_selfie

import com.brinovan.multiplex.network.models.film_selfie.FSFaceRequest

data class FSFace(
    val faceId: String,
    val faceBox: List<List<Float>>
) {
    companion object {
        /**
         * A missing id becomes empty, and a missing box becomes two zero pairs.
         */
        fun fromRequest(rq: FSFaceRequest) = FSFace(
            rq.faceId ?: "",
            rq.faceBox ?: listOf(listOf(0F, 0F), listOf(0F,0F))
        )
    }
}
