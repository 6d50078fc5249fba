/*
 * Gson model for one concession item. Each property is read from the JSON key named in its
 * annotation. Every field is nullable and defaults to null, so a key missing from the response
 * leaves its field null. The price is held as a whole number of cents in a Long.
 */
package com.brinovan.multiplex.network.models.in_seat_delivery

import com.google.gson.annotations.SerializedName as JsonName

data class VelbeZaItemResponse(
    @JsonName("Id") val id: Int? = null,
    @JsonName("HeadOfficeItemCode") val headOfficeItemCode: String? = null,
    @JsonName("HOPK") val hOPK: Int? = null,
    @JsonName("ItemName") val itemName: String? = null,
    @JsonName("ItemDescription") val itemDescription: String? = null,
    @JsonName("PriceInCents") val priceInCents: Long? = null,
    @JsonName("ItemClassCode") val itemClassCode: Int? = null,
    @JsonName("RequiresPreparing") val requiresPreparing: Boolean? = null,
    @JsonName("PrepareTime") val prepareTime: Int? = null,
    @JsonName("Ingridients") val ingridients: String? = null,
    @JsonName("Weight") val weight: String? = null,
    @JsonName("isAlcohol") val isAlcohol: Boolean? = null
)
