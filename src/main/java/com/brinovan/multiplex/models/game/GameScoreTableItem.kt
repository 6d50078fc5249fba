/*
 * One score table row; position is text, and isLocalUser defaults to false.
 */
package com.brinovan.multiplex.models.game

data class GameScoreTableItem(
    val score: Int,
    val phone: String,
    val nickName: String,
    val position: String,
    val isLocalUser: Boolean = false
)
