package com.brinovan.multiplex.network.models.film_selfie

import d9.c_2

/**
 * Параметры найденных на изображении лиц.
 */
data class FSFaceRequest(
    // идентификатор найденого лица.
    @c_2("face_id")
    var faceId: String? = null,
    // Рамка лица.
    @c_2("bbox")
    var faceBox: List<List<Float>>? = null
)
