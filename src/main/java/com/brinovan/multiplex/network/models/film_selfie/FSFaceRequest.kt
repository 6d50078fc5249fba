package com.brinovan.multiplex.network.models.film_selfie

import com.google.gson.annotations.SerializedName

/**
 * Параметры найденных на изображении лиц.
 */
data class FSFaceRequest(
    // идентификатор найденого лица.
    @SerializedName("face_id")
    var faceId: String? = null,
    // Рамка лица.
    @SerializedName("bbox")
    var faceBox: List<List<Float>>? = null
)
