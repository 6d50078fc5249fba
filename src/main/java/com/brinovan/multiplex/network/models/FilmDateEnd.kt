/*
 * Reads whether a closing date exists, and that date as a string, defaulting to false and empty.
 */
package com.brinovan.multiplex.network.models

import com.google.gson.annotations.SerializedName

class FilmDateEnd : BaseModel() {
    @SerializedName("has_closing_date")
    var hasClosingDate = false

    @SerializedName("closing_date")
    var closingDate = ""
}
