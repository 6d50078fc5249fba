package com.brinovan.multiplex.network.models.film_selfie

import d9.c_2

/**
 * Запрос для замены лица.
 */
class FSSwapFaceRequest (
    // Идентификатор изображения.
    @c_2("image_id")
    var imageId: String? = null,
    // Путь до файла с изображением.
    @c_2("image_path")
    var imagePath: String? = null
)
