/*
 * Holds two string fields that default to empty strings rather than null.
 */
package com.brinovan.multiplex.network.models.payment

class MasterPassResponse {
        var master_pass_data: String =""
        var signature: String =""
}
