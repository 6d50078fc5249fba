/*
 * Declares one suspending Retrofit POST that submits a feedback form body and returns the parsed
 * FeedbackResponse, with a fixed Referer header on every request.
 */
package com.brinovan.multiplex.network.api_client

import com.brinovan.multiplex.network.models.help.FeedbackResponse
import com.brinovan.multiplex.network.models.help.FormData
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FeedbackApi {

    @POST("0/ServiceModel/GeneratedObjectWebFormService.svc/SaveWebFormObjectData")
    @Headers("Referer: https://cinema.example/faq")
    suspend fun submitFeedback(
            @Body formData: FormData
    ) : FeedbackResponse

}
