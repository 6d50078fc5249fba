package app.feedback

import app.payment2.UseCase
import com.brinovan.multiplex.network.api_client.FeedbackApi
import com.brinovan.multiplex.network.models.help.FeedbackStatusResponse
import com.brinovan.multiplex.network.models.help.FormData

/** Sends the help form to the CRM; a failure reaches the caller as its exception. */
class SendUserFeedbackUseCase(private val feedbackApi: FeedbackApi) :
    UseCase<FeedbackStatusResponse, SendUserFeedbackUseCase.SendUserFeedbackParams>() {

    data class SendUserFeedbackParams(val formData: FormData)

    override suspend fun compute(params: SendUserFeedbackParams): FeedbackStatusResponse {
        feedbackApi.submitFeedback(params.formData)
        return FeedbackStatusResponse.Success
    }
}
