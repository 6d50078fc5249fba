/*
 * Groups cities, cinemas and marital and social statuses as non-null lists.
 */
package com.brinovan.multiplex.network.models.reference_data

data class RDResponse(
    val cities: List<RDCityResponse>,
    val cinemas: List<RDCinemaResponse>,
    val maritalStatus: List<RDBaseResponse>,
    val socialStatus: List<RDBaseResponse>
)
