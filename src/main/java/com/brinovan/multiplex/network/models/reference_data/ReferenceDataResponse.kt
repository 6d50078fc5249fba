package com.brinovan.multiplex.network.models.reference_data

import com.google.gson.annotations.SerializedName

// map reference data response
data class ReferenceDataResponse(
    // Loyalty program levels
    @field:SerializedName("levels")
    var levels: RDCategoryItemResponse<Any>? = null,
    // Cities
    @field:SerializedName("cities")
    var cities: RDCategoryItemResponse<RDCityResponse>? = null,
    // Cinemas
    @field:SerializedName("cinemas")
    var cinemas: RDCategoryItemResponse<RDCinemaResponse>? = null,
    // Family role
    @field:SerializedName("family_role")
    var familyRole: RDCategoryItemResponse<Any>? = null,
    @field:SerializedName("recognition")
    var recognition: RDCategoryItemResponse<Any>? = null,
    // Social statuses
    @field:SerializedName("social_status")
    var socialStatus: RDCategoryItemResponse<RDBaseResponse>? = null,
    // Marital statuses
    @field:SerializedName("marital_status")
    var maritalStatus: RDCategoryItemResponse<RDBaseResponse>? = null
)
