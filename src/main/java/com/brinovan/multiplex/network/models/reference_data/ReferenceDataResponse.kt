package com.brinovan.multiplex.network.models.reference_data

import d9.c_2

// map reference data response
data class ReferenceDataResponse(
    // Loyalty program levels
    @field:c_2("levels")
    var levels: RDCategoryItemResponse<Any>? = null,
    // Cities
    @field:c_2("cities")
    var cities: RDCategoryItemResponse<RDCityResponse>? = null,
    // Cinemas
    @field:c_2("cinemas")
    var cinemas: RDCategoryItemResponse<RDCinemaResponse>? = null,
    // Family role
    @field:c_2("family_role")
    var familyRole: RDCategoryItemResponse<Any>? = null,
    @field:c_2("recognition")
    var recognition: RDCategoryItemResponse<Any>? = null,
    // Social statuses
    @field:c_2("social_status")
    var socialStatus: RDCategoryItemResponse<RDBaseResponse>? = null,
    // Marital statuses
    @field:c_2("marital_status")
    var maritalStatus: RDCategoryItemResponse<RDBaseResponse>? = null
)
