package com.brinovan.multiplex.network.models.game

import d9.c_2

data class ScoreTableResultResponse(
    @c_2("position")
    val userPosition: String? = null,
    @c_2("Scores")
    val scores: List<ScoreTableItemResponse>? = null
)
