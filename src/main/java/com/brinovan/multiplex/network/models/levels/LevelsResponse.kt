/*
 * Top-level body of the levels reply, with the level list nested under "levels".
 */
package com.brinovan.multiplex.network.models.levels

data class LevelsResponse (
    val levels: L
)
