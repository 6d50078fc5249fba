/*
 * Sealed outcome with exactly two states: success or an unexpected error.
 */
package com.brinovan.multiplex.network.models.help

sealed class FeedbackStatusResponse {

    object Success: FeedbackStatusResponse()
    object UnexpectedError : FeedbackStatusResponse()

}
