/*
 * Carries a game score and a player name for publishing a result.
 */
package com.brinovan.multiplex.network.models.game

data class PublishGameResultRequest(
    val score: Int,
    val name: String
)
