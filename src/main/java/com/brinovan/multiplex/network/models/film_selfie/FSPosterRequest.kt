package com.brinovan.multiplex.network.models.film_selfie

import d9.c_2

/**
 * Запрос с изображением постера и лицами на нём.
 */
data class FSPosterRequest(
    // Название
    @c_2("name")
    var name: String? = null,
    // Идентификатор изображения
    @c_2("image_id")
    var imageId: String? = null,
    // Путь до файла с изображением
    @c_2("image_path")
    var imagePath: String? = null,
    // ширина изображения
    @c_2("width")
    var width: Int? = null,
    // высота изображения
    @c_2("height")
    var height: Int? = null,
    // список лиц
    @c_2("faces")
    var faces: List<FSFaceRequest>? = null
)
