/*
 * Holds the user's table position together with the list of score rows.
 */
package com.brinovan.multiplex.network.models.game

import com.google.gson.annotations.SerializedName

/**
 * The position arrives as a string, and the row list is read from the capitalised "Scores" key.
 */
data class ScoreTableResultResponse(
    @SerializedName("position")
    val userPosition: String? = null,
    @SerializedName("Scores")
    val scores: List<ScoreTableItemResponse>? = null
)
