/*
 * Wraps the list of Level records that Gson reads from the JSON key "def".
 */
package com.brinovan.multiplex.network.models.levels

data class L (
    val def: List<Level>
)
