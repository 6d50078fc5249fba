/*
 * Drives a seat-selection screen: it downloads the seat scheme for the booking draft's selected
 * session, tracks the seats the user picks through the SeatListener callbacks, reserves them, and
 * on success stores a payment session in SessionHolder. Each network call is bridged to an RxJava
 * 1 subscription and collected in one CompositeSubscription, which is cleared with the ViewModel.
 * A successful scheme download also saves the session token and extended-session flag that
 * reservation and payment session creation read, so it has to finish before reserving. State
 * reaches the UI through LiveData, and one-shot events go through PublishSubjects.
 */
package app.schema

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.ReserveTickets
import com.brinovan.multiplex.network.api_client.SeatSchemeClient
import com.brinovan.multiplex.network.api_client.MultiplexApiClient as InfoApiClient
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.info.named.SchemaPopupData
import com.brinovan.multiplex.network.models.info.named.SocialDistance
import com.brinovan.multiplex.network.models.schema.Schema
import com.brinovan.multiplex.network.models.schema.Seat
import com.brinovan.multiplex.views.new_cinema_scheme.NewCinemaScheme
import app.booking.BookingDraft
import app.logging.FileLogger
import app.payment.session.TicketsWithBarSession
import app.payment.session.NoActiveSession
import app.payment.session.SessionHolder
import app.payment.session.TicketsSession
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.applySchedulers
import seatselection.ReserveRequestBuilder
import seatselection.SeatItem
import hu.akarnokd.rxjava.interop.RxJavaInterop as RxJava2Interop
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import hu.akarnokd.rxjava3.interop.RxJavaInterop as RxJava3Interop
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SchemaViewModel(
    private val bufferManager: BookingDraft,
    private val schemaApiClient: SeatSchemeClient,
    private val ordersApiClient: OrdersApiClient,
    private val sharedPreferencesUtil: AppPreferences,
    private val infoApiClient: InfoApiClient,
) : ViewModel(), NewCinemaScheme.SeatListener {
    /**
     * True from the moment a scheme request is subscribed until its success or error handler runs.
     */
    private val schemaLoadingState = MutableLiveData<Boolean>()
    val schemaLiveData = MutableLiveData<Schema>()
    /**
     * Seats picked by the user, in pick order. While this is null, the SeatListener callbacks
     * leave it null, so it has to be set to a list first.
     */
    private val selectedSeatsLiveData = MutableLiveData<List<SeatItem>>()
    /**
     * Number of seats with status 0 across every area of the latest scheme, or 0 when the scheme
     * has no layout areas.
     */
    private val freeSeatsCountLiveData = MutableLiveData<Int>()
    private val popupVisibleState = MutableLiveData<Boolean>()
    private val reserveInProgressState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()
    val errorMessageResLiveData = MutableLiveData<Int>()
    /**
     * Posted from an IO thread by loadPopupDataFromRemote and exposed read-only through popupData.
     */
    private val popupDataEvent = SingleLiveEvent<SchemaPopupData>()
    private val popupDataLiveData: LiveData<SchemaPopupData> = popupDataEvent
    /**
     * Emits true in place of reserving when the selected session has a "Chill out" attribute.
     */
    val chillOutEvent = PublishSubject.create<Boolean>()

    /**
     * Holds a string resource id and raw text: (R.string.max_seats, "") when the seat limit is
     * hit, or (-1, server text) when a reservation fails.
     */
    val maxSeatsMessageEvent = PublishSubject.create<Pair<Int, String>>()
    /**
     * Whole units from integer division of cents, so 1250 cents emits 12.
     */
    val priceSubject = PublishSubject.create<Int>()
    val selectedSeatSubject = PublishSubject.create<SeatItem>()
    val socialDistanceEvent = PublishSubject.create<Int>()

    private val disposables = CompositeSubscription()
    /**
     * Replaced on every successful scheme download by saveSchemaResult.
     */
    private var sessionToken: String? = null
    private var isExtendedSession = false

    /**
     * Logs the session, clears the selection, and starts the scheme download and the popup lookup,
     * which run independently.
     */
    init {
        FileLogger.log(SchemaViewModel::class.java.simpleName, "SelectedSession: ${bufferManager.selectedSession}")
        resetAndLoadSchema()
        loadRemotePopupData()
    }

    private fun reserveSeats() {
        val selectedSeats = selectedSeatsLiveData.value
        if (selectedSeats == null) {
            Log.e("SchemaViewModel", "Seats list is NULL")
        } else {
            // Falls back to an empty list when no scheme has loaded yet.
            val seats = schemaLiveData.value?.sessionTickets ?: emptyList()
            // Builds the request's seat and category parts from the scheme's session tickets and
            // the picked seats. If a promo code problem is flagged, nothing is sent and the case
            // is only logged.
            val (onReserveSeats, categoryTypes, hasPromoProblem) = ReserveRequestBuilder.buildReserveParts(seats, selectedSeats, selectedSeatSubject)
            if (hasPromoProblem) {
                val errorMsg = "ReserveSeats has problem promocode. selectedSeats:$onReserveSeats, categoryTypes:$categoryTypes"
                FileLogger.logError(SchemaViewModel::class.java.simpleName, errorMsg)
                return
            }

            // A missing session id or token is sent as an empty string.
            disposables.add(RxJava2Interop.toV1Subscription(
                ordersApiClient.reserveTickets(onReserveSeats, categoryTypes, getFilmSessionId(), getSessionId() ?: "", sessionToken ?: "")
                        .doOnSubscribe { reserveInProgressState.postValue(true) }
                        .applySchedulers()
                        .subscribe({
                        // The flag is cleared before the result is handled. The error branch only
                        // clears the flag and sets no error state.
                        reserveInProgressState.value = false
                        handleReserveTicketsResult(it)
                    }) { reserveInProgressState.value = false}))
        }
    }

    /**
     * Stops with a log entry when no session is selected, because the request needs a session id.
     */
    private fun downloadSchema() {
        val sessionId = getSessionId()
        if (sessionId == null) {
            FileLogger.logError(SchemaViewModel::class.java.simpleName, "Cannot download schema: filmSessionId is NULL.")
            return
        }

        disposables.add(RxJava3Interop.toV1Subscription(
            schemaApiClient.fetchSeatScheme(getFilmSessionId(), sessionId)
                    .doOnSubscribe { schemaLoadingState.postValue(true) }
                    .applySchedulers()
                    .subscribe({ response ->

                val schema = response.first!!
                // Counts before any marking. For example, two areas whose rows hold statuses [0,
                // 1] and [0, 0] give 3.
                freeSeatsCountLiveData.value = schema.seatLayoutData?.areas?.let { areas ->
                    areas.flatMap { area -> area.rows!!.flatMap { it.seats!! } }.count { it.status == 0 }
                } ?: 0

                // Seats still selected are marked in the fresh scheme. physicalRowIndex 0 matches
                // a row whose physicalName, without spaces, is "1".
                val selectedSeats = selectedSeatsLiveData.value
                if (selectedSeats != null) {
                    selectedSeats.forEach { markSeatSold(it.seat.id.toInt(), it.seat.physicalRowIndex + 1, schema) }
                } else {
                    // Restores a list so the seat callbacks can append again.
                    selectedSeatsLiveData.value = emptyList()
                }
                // Runs after marking, so observers receive the already-marked scheme object.
                saveSchemaResult(response)
                schemaLoadingState.value = false
                errorState.value = false

            }) { handleLoadError(it)} ))
    }

    /**
     * Searches every area's rows whose space-stripped physicalName parses to physicalRowName and
     * sets status 50 on the first seat with a matching id. A physicalName that is not numeric
     * throws NumberFormatException. If nothing matches, the scheme is left unchanged.
     */
    private fun markSeatSold(seatId: Int, physicalRowName: Int, schema: Schema) {
        schema.seatLayoutData?.areas?.let { areas ->
            areas.flatMap { area -> area.rows!!
                    .filter { it.physicalName != null && it.physicalName.replace(" ","").toInt() == physicalRowName }
                    .flatMap { it.seats!! } }
                    .find { it.id.toInt() == seatId }
        }?.status = 50
    }

    /**
     * The check ignores case, so the message "Seats SOLD OUT" picks R.string.sold_seats. The
     * message resource is set before errorState turns true.
     */
    private fun handleLoadError(e: Throwable) {
        val isSoldOut = e.message?.lowercase(Locale.getDefault())?.contains("sold out") == true
        errorMessageResLiveData.value = if (isSoldOut) R.string.sold_seats else R.string.load_error
        schemaLoadingState.value = false
        logUpdateSessionError(e)
        errorState.value = true
    }

    /**
     * An empty errorMsg is treated as success.
     */
    private fun handleReserveTicketsResult(tickets: ReserveTickets) {
        if (tickets.errorMsg.isNotEmpty()) {
            handleReserveErrorMsg(tickets.errorMsg)
        } else {
            startPaymentSession(tickets)
        }
    }

    private fun handleReserveErrorMsg(errorMsg: String) {
        FileLogger.log(SchemaViewModel::class.java.simpleName, "handleReserveTicketRequestResultWithErrorMsg: $errorMsg")
        // Only the exact text "Invalid session" triggers a silent re-download, which refreshes
        // sessionToken and keeps the current selection marked.
        if (errorMsg == "Invalid session") {
            downloadSchema()
        } else {
            // Any other error flags each picked seat whose promo code appears in the text. For
            // example, code ABC in "Promo ABC expired" gets promotional_can_not_be_used and is
            // re-emitted. The raw text is then emitted with -1.
            selectedSeatsLiveData.value?.filter { (it.promoCode?.length ?: 0) > 0 }?.forEach {
                if (errorMsg.contains(it.promoCode!!)) {
                    it.promoErrorResId = R.string.promotional_can_not_be_used
                    selectedSeatSubject.onNext(it)
                }
            }
            maxSeatsMessageEvent.onNext(Pair(-1, errorMsg))
        }
    }

    /**
     * Extended sessions get TicketsWithBarSession with the ticket count and value; the others get
     * TicketsSession with the value only. sessionToken must be non-null, and for extended sessions
     * selectedSession must be non-null too.
     */
    private fun startPaymentSession(tickets: ReserveTickets) {
        val paymentSession = { if (isExtendedSession) {
            TicketsWithBarSession.create(sessionToken!!, bufferManager.selectedSession!!, tickets.ticketsCount, tickets.ticketsValueCents)
        } else TicketsSession.create(sessionToken!!, tickets.ticketsValueCents)} ()
        // The session is stored before the price is emitted.
        SessionHolder.setSession(paymentSession)
        FileLogger.log(SchemaViewModel::class.java.simpleName, "Start session: $paymentSession")
        priceSubject.onNext(tickets.ticketsValueCents / 100)
    }

    /**
     * Runs on Dispatchers.IO because the lookup blocks on toBlocking().first().
     */
    private fun loadRemotePopupData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadPopupDataFromRemote(this@SchemaViewModel)
            }
        }
    }

    // Posts the message that the cinema of this session shows over the schema
    private fun loadPopupDataFromRemote(viewModel: SchemaViewModel) {
        // Flattens the cinemas of the first city list and takes the first cinema whose id equals
        // getFilmSessionId(). If none match, nothing is posted. Any exception is only logged.
        try {
            val cinemaId = viewModel.getFilmSessionId()
            infoApiClient.loadCities().toBlocking().first()
                .flatMap { it.cinemas }
                .firstOrNull { it.id == cinemaId }
                ?.let { viewModel.popupDataEvent.postValue(it.seatPopupData) }
        } catch (e: Exception) {
            FileLogger.logError(SchemaViewModel::class.java.simpleName, "loadPopupData: ${e.message}")
        }
    }

    private fun logUpdateSessionError(e: Throwable) {
        FileLogger.logError(SchemaViewModel::class.java.simpleName, "onErrorUpdateSession: ${e.message}.")
        Log.e("SchemaViewModel", "downloadSchema: ${e.message}")
    }

    /**
     * The Triple holds the scheme, the session token and the extended-session flag, in that order.
     */
    private fun saveSchemaResult(response: Triple<Schema?, String, Boolean>) {
        schemaLiveData.value = response.first
        sessionToken = response.second
        isExtendedSession = response.third
    }

    private fun getFilmSessionId() = bufferManager.title
    /**
     * Null when no session is selected.
     */
    private fun getSessionId() = bufferManager.selectedSession?.id

    // region Public API

    fun resetAndLoadSchema() {
        // A new empty list means the download's marking step has no seats to mark.
        selectedSeatsLiveData.value = ArrayList()
        downloadSchema()
    }

    /**
     * Bar items are always cleared. The rest runs only when SessionHolder has an active session.
     */
    fun cancelOrder() {
        bufferManager.clearBarItems()
        SessionHolder.let {
            // This return leaves cancelOrder itself, not only the let block.
            if (it.session is NoActiveSession) return
            FileLogger.log(SchemaViewModel::class.java.simpleName, "Cancel order for paymentSession ${it.session.sessionType}.")
            // Cancels the order and then re-fetches the scheme in one chain. A failure at either
            // step goes to handleLoadError.
            disposables.add(RxJava2Interop.toV1Subscription(
                ordersApiClient.cancelOrder(it.session.sessionId)
                    .flatMap {
                        RxJavaBridge.toV2Observable(schemaApiClient.fetchSeatScheme(getFilmSessionId(), getSessionId()!!))
                    }
                    .doOnSubscribe { schemaLoadingState.postValue(true) }
                    .applySchedulers()
                    .subscribe({ response ->
                        schemaLoadingState.value = false
                        errorState.value = false
                        val schema = response.first!!
                        freeSeatsCountLiveData.value = schema.seatLayoutData?.areas?.let { areas ->
                            areas.flatMap { area -> area.rows!!.flatMap { it.seats!! } }.count { it.status == 0 }
                        } ?: 0

                        val selectedSeats = selectedSeatsLiveData.value
                        if (selectedSeats != null) {
                            selectedSeats.forEach { markSeatSold(it.seat.id.toInt(), it.seat.physicalRowIndex + 1, schema) }
                        } else {
                            selectedSeatsLiveData.value = emptyList()
                        }
                        // The payment session is reset only after both the cancel and the re-fetch
                        // succeed.
                        SessionHolder.resetSession()
                        FileLogger.log(SchemaViewModel::class.java.simpleName, "Order canceled ${SessionHolder.session.sessionType}.")
                        saveSchemaResult(response)}) { handleLoadError(it) }))
        }}

    // endregion

    val freeSeatsCount: LiveData<Int> get() = freeSeatsCountLiveData
    /**
     * Read-only views of the private mutable state above.
     */
    val popupVisible: LiveData<Boolean> get() = popupVisibleState
    val popupData get() = popupDataLiveData
    val reserveInProgress: LiveData<Boolean> get() = reserveInProgressState
    val schemaLoadingLiveData: LiveData<Boolean> get() = schemaLoadingState
    val selectedSeats: LiveData<List<SeatItem>> get() = selectedSeatsLiveData
    /**
     * Empty when the session, its cinema or its social_distance list is missing.
     */
    fun getSocialDistances(): List<SocialDistance> = bufferManager.selectedSession?.cinema?.social_distance ?: emptyList()

    /**
     * Emits a string resource id, not text.
     */
    override fun onReservedSeatClicked() {
        socialDistanceEvent.onNext(R.string.social_distance_message)
    }

    override fun onSeatLimitExceeded() {
        maxSeatsMessageEvent.onNext(Pair(R.string.max_seats, ""))
    }

    override fun onSeatSelected(seat: Seat) {
        // Replaces the list with a copy that has the seat appended.
        selectedSeatsLiveData.value = selectedSeatsLiveData.value?.toMutableList()?.apply { add(SeatItem(seat)) }
    }

    override fun onSeatDeselected(seat: Seat) {
        selectedSeatsLiveData.value = selectedSeatsLiveData.value?.toMutableList()?.apply {
            // Removes only the first item with a matching indetifier. If none matches, an
            // unchanged copy is set.
            find { it.seat.indetifier == seat.indetifier }?.let {
                remove(it)
            }
        }
    }

    override fun onCleared() {
        // Unsubscribes pending requests so their handlers stop writing to LiveData.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Reserves without the chill-out check done by checkChillOutAndReserve.
     */
    fun reserveSeatsOnClick() {
        reserveSeats()
    }

    fun checkChillOutAndReserve() {
        // The attribute's short name must equal "Chill out" exactly.
        val chillOut = bufferManager.selectedSession?.attributes?.find { it.shortName == "Chill out" }
        if (chillOut != null) chillOutEvent.onNext(true) else reserveSeats()
    }

    /**
     * Nothing in this class sets the state back to false.
     */
    fun showPopupVisible() {
        popupVisibleState.value = true
    }

    /**
     * Hands its constructor arguments unchanged to SchemaViewModel.
     */
    class Factory(
        private val bufferManager: BookingDraft,
        private val schemaApiClient: SeatSchemeClient,
        private val ordersApiClient: OrdersApiClient,
        private val sharedPreferencesUtil: AppPreferences,
        private val infoApiClient: InfoApiClient,
    ) : ViewModelProvider.Factory {

        /**
         * Returns a SchemaViewModel through an unchecked cast, whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SchemaViewModel(bufferManager, schemaApiClient, ordersApiClient, sharedPreferencesUtil, infoApiClient) as T
        }
    }
}
