/*
 * A chained builder collects dictionary keys, and build turns them into the list that Gson writes
 * under "dictionary".
 */
package com.brinovan.multiplex.network.models.reference_data

import com.google.gson.annotations.SerializedName

data class ReferenceDataRequest(
    @field:SerializedName("dictionary")
    val dictionary: List<String> = emptyList()
) {
    /**
     * Keys are kept in a set, so calling the same getter twice adds its key only once.
     */
    data class Builder(
        var params: MutableSet<String> = mutableSetOf()
    ) {
        /**
         * Each getter returns the builder through apply, which lets the calls chain.
         */
        fun getCinemas() = apply {
            params.add("cinemas")
        }

        fun getCities() = apply {
            params.add("cities")
        }

        fun getFamilyRole() = apply {
            params.add("family_role")
        }

        fun getLoyaltyProgramLevels() = apply {
            params.add("levels")
        }

        fun getMaritalStatus() = apply {
            params.add("marital_status")
        }

        fun getRecognition() = apply {
            params.add("recognition")
        }

        fun getSocialStatus() = apply {
            params.add("social_status")
        }

        /**
         * Copies the set into a new list in insertion order; if no getter was called, the list is
         * empty.
         */
        fun build(): ReferenceDataRequest =
            ReferenceDataRequest(params.toList())
    }

}
