/*
 * Converts a poster request into a poster value, mapping each request face through the face
 * conversion.
 */
package com.brinovan.multiplex.models.film_selfie

import com.brinovan.multiplex.network.models.film_selfie.FSPosterRequest

data class FSPoster(
    val posterName: String,
    val posterImageId: String,
    val posterImagePath: String,
    val posterImageWidth: Int,
    val posterImageHeight: Int,
    val posterFaces: List<FSFace>
) {
    companion object {
        /**
         * A missing image id becomes "-1", missing sizes become 0 and missing faces become an
         * empty list.
         */
        fun fromRequest(rq: FSPosterRequest) = FSPoster(
            rq.name ?: "",
            rq.imageId ?: "-1",
            rq.imagePath ?: "",
            rq.width ?: 0,
            rq.height ?: 0,
            rq.faces?.map(FSFace.Companion::fromRequest) ?: listOf()
        )
    }
}
