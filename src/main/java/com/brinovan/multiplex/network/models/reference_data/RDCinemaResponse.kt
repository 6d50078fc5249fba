package com.brinovan.multiplex.network.models.reference_data

import d9.c_2

data class RDCinemaResponse(
        @field:c_2("vista_name") val vistaName: String? = null,
        @field:c_2("vista_api_id") val vistaApiId: String? = null,
        @field:c_2("vista_internal_id") val vistaInternalId: String? = null,
        @field:c_2("address") val address: String? = null,
        @field:c_2("city_id") val cityId: Int? = null,
        @field:c_2("phone") val phone: String? = null,
        @field:c_2("in_seat_delivery") val inSeatDelivery: Boolean? = null
) : RDBaseResponse()
