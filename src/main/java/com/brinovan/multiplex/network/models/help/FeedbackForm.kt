/*
 * Pairs a form identifier with its list of name-value field entries.
 */
package com.brinovan.multiplex.network.models.help

data class FeedbackForm(
        val formFieldsData: List<FormFieldsData>,
        val formId: String
)
