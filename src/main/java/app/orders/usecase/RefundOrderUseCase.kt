/*
 * Requests a refund for an order through the orders API and turns the server's status into a
 * Result. On "ok" it logs an analytics event, updates the stored payment status and returns the
 * server message as Success. On "info" it passes the message through. Any other status stores a
 * different payment status and submits an automatic refund feedback form built from the order, the
 * cinema list and the saved user profile. If that submission fails or throws, the result is an
 * OrderMessage carrying the order and server message; a successful submission yields Idle.
 */
package app.orders.usecase

import app.ui.AppPreferences
import app.orders2.RefundStatusCode
import app.orders.repository.OrderStore
import app.payment2.UseCase
import app.result.Result
import app.ui.Analytics
import app.ui.DateUtil
import app.cinemas.CinemasRepository
import feedback.FeedbackSubject
import app.feedback.SendUserFeedbackUseCase
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.help.FeedbackForm
import com.brinovan.multiplex.network.models.help.FeedbackStatusResponse
import com.brinovan.multiplex.network.models.help.FormData
import com.brinovan.multiplex.network.models.help.FormFieldsData
import com.brinovan.multiplex.network.models.order_deprecate.ReturnOrderResponse
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class RefundOrderUseCase(
    private val orderApiClient: OrdersApiClient,
    private val ordersRepository: OrderStore,
    private val cinemasRepository: CinemasRepository,
    private val prefs: AppPreferences,
    private val sendUserFeedbackUseCase: SendUserFeedbackUseCase
) : UseCase<Result, RefundOrderUseCase.Params>() {

    /**
     * The reason is the user's explanation and is sent both to the return endpoint and, on
     * failure, as the form's comment.
     */
    data class Params(val order: Order, val reason: String)

    companion object {}

    /**
     * Exceptions from the return call are not caught here and reach the caller; only the
     * form-sending path catches them.
     */
    override suspend fun compute(params: Params): Result {
        val response = orderApiClient.doSuspendReturnOrder(
            params.order.cinemaVistaId,
            params.order.transactionNumber,
            params.reason
        )
        return handleReturnResponse(response, params.order, params.reason)
    }

    private suspend fun handleReturnResponse(
        response: ReturnOrderResponse,
        order: Order,
        reason: String
    ): Result = when (response.status) {
        "ok" -> {
            Analytics.logEvent(Analytics.refundEvent())
            // The payment status is updated only after the analytics event, and both happen before
            // the Success is built.
            ordersRepository.updatePaymentStatus(order, RefundStatusCode.CODE_3003.code)
            Result.Success(response.message)
        }
        "info" -> Result.Info(response.message)
        else -> {
            ordersRepository.updatePaymentStatus(order, 69)
            // Argument order matters: the user's reason becomes the form comment, while the
            // server's message becomes the failure reason shown in the body and in any
            // OrderMessage.
            sendRefundOrderForm(order, reason, response.message)
        }
    }

    /**
     * Відправляє автоматичну заявку на повернення товару. В разі невдачі сповіщає про помилку
     */
    private suspend fun sendRefundOrderForm(order: Order, comment: String, reason: String): Result {
        return try {
            val cinemas = cinemasRepository.getCinemas()
            // The cinema is matched by comparing vistaInternalId with order.cinema as a string; if
            // nothing matches, the name is left empty rather than failing.
            val cinemaName = cinemas
                .firstOrNull { it.vistaInternalId == order.cinema.toString() }?.name ?: ""

            val body = buildEmailBody(
                order = order,
                cinemaName = cinemaName,
                comment = comment,
                reason = reason
            )

            // Missing profile values are sent as empty strings, and the Account field is always
            // blank.
            val feedbackForm = FeedbackForm(
                listOf(
                    FormFieldsData("Name", prefs.name ?: ""),
                    FormFieldsData("Account", ""),
                    FormFieldsData("Phone", prefs.phone ?: ""),
                    FormFieldsData("Email", prefs.email ?: ""),
                    FormFieldsData("Subject", FeedbackSubject.REFUND.title),
                    FormFieldsData("Symptoms", body)
                ),
                FeedbackSubject.REFUND.id
            )
            val responseStatus = sendUserFeedbackUseCase.compute(
                SendUserFeedbackUseCase.SendUserFeedbackParams(
                    FormData(
                        feedbackForm
                    )
                )
            )
            mapFeedbackStatus(responseStatus, order, reason)
        } catch (e: Exception) {
            // Any exception, including one from loading cinemas or building the body, is converted
            // into the same OrderMessage as an unexpected feedback error.
            e.printStackTrace()
            Result.OrderMessage(order, reason)
        }
    }

    private fun mapFeedbackStatus(
        status: FeedbackStatusResponse,
        order: Order,
        reason: String
    ): Result = when (status) {
        is FeedbackStatusResponse.Success -> {
            // Idle tells the caller the automatic request was delivered, so no manual message is
            // needed.
            Result.Idle
        }
        is FeedbackStatusResponse.UnexpectedError -> {
            Result.OrderMessage(order, reason)
        }
    }

    private fun buildEmailBody(
        order: Order,
        cinemaName: String,
        comment: String,
        reason: String
    ): String {
        // This is the cinema's Vista id, printed after the name as "#id".
        val cinemaAddress = order.cinemaVistaId
        val sessionDateTime = formatSessionDate(order)
        val phone = prefs.phone
        val email = prefs.email
        val userName = prefs.name
        val filmName = getFilmName(order) ?: ""
        val orderNumber = order.bookingNumber
        val cardMask = order.cardMask
        // The stored amount is divided by 100 before display, so an amount of 25000 appears as
        // "250 uah".
        val summ = order.amount / 100
        val transactionNumber = order.transactionNumber
        val dateTime = formatTransactionDate(order)


        return buildString {
            append("Кінотеатр: $cinemaName (#$cinemaAddress)").append('\n')
            append("Дата та час сеансу: $sessionDateTime").append('\n')
            append("Фільм: $filmName").append('\n')
            append("Номер замовлення: $orderNumber").append('\n')
            append("Номер картки: $cardMask").append('\n')
            append("Сума транзакції: $summ uah").append('\n')
            append("Номер транзакції: $transactionNumber").append('\n')
            append("Час придбання: $dateTime").append('\n')
            append("Email: $email").append('\n')
            append("Телефон: $phone").append('\n')
            append("Ім'я: $userName").append('\n')
            append("Коментар: $comment").append('\n')
            append("Автоматична заявка на повернення з Android додатку").append('\n')

            // These two lines always close the body, so the failure reason is the last line of the
            // form text.
            append("При спробі повернення замовлення сталася помилка").append('\n')
            append("Причина: $reason").append('\n')
        }
    }

    /**
     * The purchase time is parsed as UTC and shown in the default locale's date-time style.
     */
    private fun formatTransactionDate(order: Order): String =
        //Дата придбання
        DateFormat.getDateTimeInstance().format(
            DateUtil.parseUtcDate(
                order.dateTime,
                Locale.getDefault()
            )
        )

    /**
     * Only the first item's session time is used, printed with a fixed pattern such as 2024-05-01
     * 19:30:00.
     */
    private fun formatSessionDate(order: Order): String = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.getDefault()
    ).format(
        DateUtil.parseUtcDate(
            order.items.firstOrNull()?.sessionDateTime,
            Locale.getDefault()
        )
    )

    /**
     * Takes the title from the first item that has film info; when no item has it, the body shows
     * an empty film name.
     */
    private fun getFilmName(order: Order) =
        order.items.firstOrNull { it.filmInfo != null }?.filmInfo?.title
}
