/*
 * Describes one cinema as Gson reads it from reference data; every field is nullable, so an absent
 * JSON key leaves it null.
 */
package com.brinovan.multiplex.network.models.reference_data

import com.google.gson.annotations.SerializedName

/**
 * Extends RDBaseResponse, so a cinema also carries that base type's fields.
 */
data class RDCinemaResponse(
        @field:SerializedName("vista_name") val vistaName: String? = null,
        @field:SerializedName("vista_api_id") val vistaApiId: String? = null,
        @field:SerializedName("vista_internal_id") val vistaInternalId: String? = null,
        @field:SerializedName("address") val address: String? = null,
        @field:SerializedName("city_id") val cityId: Int? = null,
        @field:SerializedName("phone") val phone: String? = null,
        @field:SerializedName("in_seat_delivery") val inSeatDelivery: Boolean? = null
) : RDBaseResponse()
