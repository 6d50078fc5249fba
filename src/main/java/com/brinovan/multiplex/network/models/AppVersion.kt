/*
 * Reads the android version string from JSON, defaulting to empty when the key is absent.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

class AppVersion : BaseModel() {
    @SerializedName("android")
    var android = ""

    val needToShow = true
}
