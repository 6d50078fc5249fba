/*
 * Builds a cinema value from either a network reference response or a database row.
 */
package com.brinovan.multiplex.models.cinemas

import com.brinovan.multiplex.database.cinemas.db_models.DBCinema
import com.brinovan.multiplex.network.models.reference_data.RDCinemaResponse

data class Cinema(
    val id: Int,
    val name: String,
    val vistaApiId: String,
    val vistaInternalId: String,
    val address: String,
    val phone: String,
    val inSeatDelivery: Boolean
) {
    /**
     * Null response fields become 0, empty strings or false, so a missing id yields 0.
     */
    constructor(c: RDCinemaResponse) : this (
        c.id ?: 0,
        c.name ?: "",
        c.vistaApiId ?: "",
        c.vistaInternalId ?: "",
        c.address ?: "",
        c.phone ?: "",
        c.inSeatDelivery ?: false
    )
}

/**
 * Copies the row's fields in order, without defaults.
 */
fun DBCinema.toEntity() = Cinema(
    id,
    name,
    vistaApiId,
    vistaInternalId,
    address,
    phone,
    inSeatDelivery
)
