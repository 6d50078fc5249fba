package com.brinovan.multiplex.network.models.reference_data

import d9.c_2

class RDCategoryItemResponse<T>(
        @field:c_2("ua") val ua: List<T>? = null,
        @field:c_2("ru") val ru: List<T>? = null,
        @field:c_2("def") val def: List<T>? = null
)
