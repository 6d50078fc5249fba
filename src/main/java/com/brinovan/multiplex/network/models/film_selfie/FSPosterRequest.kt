package com.brinovan.multiplex.network.models.film_selfie

import com.google.gson.annotations.SerializedName

/**
 * Запрос с изображением постера и лицами на нём.
 */
data class FSPosterRequest(
    // Название
    @SerializedName("name")
    var name: String? = null,
    // Идентификатор изображения
    @SerializedName("image_id")
    var imageId: String? = null,
    // Путь до файла с изображением
    @SerializedName("image_path")
    var imagePath: String? = null,
    // ширина изображения
    @SerializedName("width")
    var width: Int? = null,
    // высота изображения
    @SerializedName("height")
    var height: Int? = null,
    // список лиц
    @SerializedName("faces")
    var faces: List<FSFaceRequest>? = null
)
