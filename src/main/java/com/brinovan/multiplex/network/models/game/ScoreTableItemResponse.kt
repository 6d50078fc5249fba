/*
 * Holds one score table row, with the nickname read from the nick_name key.
 */
package com.brinovan.multiplex.network.models.game

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so keys missing from the response stay null.
 */
data class ScoreTableItemResponse(
    val phone: String? = null,
    val score: Int? = null,
    @SerializedName("nick_name")
    val nickName: String? = null
)
