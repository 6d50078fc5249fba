package com.brinovan.multiplex.network.models.film_selfie

import com.google.gson.annotations.SerializedName

/**
 * Запрос для замены лица.
 */
class FSSwapFaceRequest (
    // Идентификатор изображения.
    @SerializedName("image_id")
    var imageId: String? = null,
    // Путь до файла с изображением.
    @SerializedName("image_path")
    var imagePath: String? = null
)
