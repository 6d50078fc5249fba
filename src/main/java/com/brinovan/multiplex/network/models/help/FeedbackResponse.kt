/*
 * Wraps the single string field read from a response body.
 */
package com.brinovan.multiplex.network.models.help

data class FeedbackResponse(
    val SaveWebFormObjectDataResult: String
)
