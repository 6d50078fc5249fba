/*
 * Converts in-seat delivery network responses into model objects, replacing each null field with a
 * fixed fallback so the models hold no nulls. Tab conversion hands each of its items to the item
 * mapper.
 */
package com.brinovan.multiplex.models.mapper

import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab
import com.brinovan.multiplex.network.models.in_seat_delivery.VelbeZaItemResponse
import com.brinovan.multiplex.network.models.in_seat_delivery.VelbeZaTabResponse

/**
 * Numeric ids and codes become strings; a missing id maps to "-1", and a missing price or prepare
 * time maps to -1, so those values mark absent data.
 */
fun VelbeZaItemResponse.toEntity() = VelbeZaItem(
    id = this.id?.toString() ?: "-1",
    headOfficeItemCode = this.headOfficeItemCode ?: "",
    HOPK = this.hOPK?.toString() ?: "",
    itemName = this.itemName ?: "",
    itemDescription = this.itemDescription ?: "",
    priceInCents = this.priceInCents ?: -1L,
    itemClassCode = this.itemClassCode?.toString() ?: "",
    requiresPreparing = this.requiresPreparing ?: false,
    prepareTime = this.prepareTime ?: -1,
    ingridients = this.ingridients ?: "",
    weight = this.weight ?: "",
    isAlcohol = this.isAlcohol ?: false
)

fun VelbeZaTabResponse.toEntity(): VelbeZaTab {
    return VelbeZaTab(
        tabName = this.tabName ?: "",
        tabImageUrl = this.tabImageUrl ?: "",
        concessionItems = this.concessionItemResponses?.map { it.toEntity() } ?: emptyList()
    )
}
