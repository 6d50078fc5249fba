/*
 * Maps JSON keys mc_enable and mc_image to a flag and an image string.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

data class AdvertisingModelResponse(
    @SerializedName("mc_enable") val mcEnable: Boolean,
    @SerializedName("mc_image") val mcImage: String,
)
