package com.brinovan.multiplex.network.models.reference_data

import com.google.gson.annotations.SerializedName

/** An item of a reference-data dictionary: its id and its name. */
open class RDBaseResponse(
        @field:SerializedName("id") val id: Int? = null,
        @field:SerializedName("name") val name: String? = null
)
