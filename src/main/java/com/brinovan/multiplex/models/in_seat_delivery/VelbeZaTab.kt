/*
 * A named menu tab with its image URL and the VelbeZaItem list shown under it.
 */
package com.brinovan.multiplex.models.in_seat_delivery

data class VelbeZaTab(
    val tabName: String = "",
    val tabImageUrl: String = "",
    val concessionItems: List<VelbeZaItem> = listOf()
)
