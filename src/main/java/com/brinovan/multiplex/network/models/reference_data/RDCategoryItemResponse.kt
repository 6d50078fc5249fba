/*
 * Generic holder of three per-language lists that Gson fills from the keys ua, ru and def; any of
 * them may be null.
 */
package com.brinovan.multiplex.network.models.reference_data

import com.google.gson.annotations.SerializedName

class RDCategoryItemResponse<T>(
        @field:SerializedName("ua") val ua: List<T>? = null,
        @field:SerializedName("ru") val ru: List<T>? = null,
        @field:SerializedName("def") val def: List<T>? = null
)
