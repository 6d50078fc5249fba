/*
 * One named string value; FeedbackForm carries a list of these.
 */
package com.brinovan.multiplex.network.models.help

data class FormFieldsData(
        val name: String,
        val value: String
)
