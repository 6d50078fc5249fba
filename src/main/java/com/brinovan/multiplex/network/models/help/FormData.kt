/*
 * Wraps one FeedbackForm under a formData property and adds nothing else.
 */
package com.brinovan.multiplex.network.models.help

class FormData(
    val formData: FeedbackForm
)
