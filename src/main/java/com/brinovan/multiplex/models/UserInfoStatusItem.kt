/*
 * Id and name pair that can be built from a reference-data response.
 */
package com.brinovan.multiplex.models

import com.brinovan.multiplex.network.models.reference_data.RDBaseResponse

data class UserInfoStatusItem (val id: Int, val name: String) {
    /**
     * A null id becomes -1 and a null name becomes an empty string.
     */
    constructor(m: RDBaseResponse) : this(m.id ?: -1, m.name ?: "")
}
