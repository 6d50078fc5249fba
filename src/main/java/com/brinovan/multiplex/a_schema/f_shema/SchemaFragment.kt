/*
 * Drives the seat-selection screen for one session: it loads a seat schema from SchemaViewModel,
 * draws it through NewCinemaScheme with a price legend, keeps a ticket list and an occupancy bar
 * in step with the selected seats, and moves on to payment. State flows one way: the view model
 * pushes LiveData and Rx events, and the fragment turns them into view changes. User actions (seat
 * taps, plus and minus buttons, buy, promo) are sent back to the view model. The fragment keeps
 * its own Schema copy and marks seat statuses on it as seats are added or removed. Session
 * switching goes through a carousel that writes the chosen session into bufferManager.
 */
package com.brinovan.multiplex.a_schema.f_shema

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_schema.SchemaActivity
import com.brinovan.multiplex.a_schema.TipDialog
import com.brinovan.multiplex.a_schema.f_shema.common.carousel.CarouselView
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.dialogs.InfoDialogFragment
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.network.models.info.named.SchemaPopupData
import com.brinovan.multiplex.network.models.schema.AreaCategory
import com.brinovan.multiplex.network.models.schema.Schema
import com.brinovan.multiplex.network.models.schema.Seat
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.promo_fragments.PromoActivity
import com.brinovan.multiplex.views.LegendView
import com.brinovan.multiplex.views.ZoomableImageView
import com.brinovan.multiplex.views.new_cinema_scheme.NewCinemaScheme
import app.database.AppComponent
import de.hdodenhof.circleimageview.CircleImageView
import app.extensions.emit
import javax.inject.Inject
import listener.ToggleListener
import rx.subscriptions.CompositeSubscription
import seatselection.SeatAdapter
import seatselection.SeatItem
import app.extensions.setOnClick as onClick
import app.ui.DateUtil as CalendarUtil
import app.ui.KeyboardUtils
import app.ui.AppPreferences as LocalPreferences
import app.schema.SchemaViewModel
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the ToggleListener of the zoomable schema view, which calls setFilterEnabled,
 * setSortEnabled and reset.
 */
class SchemaFragment : BaseFragment(), ToggleListener {
  companion object {
	fun create(): SchemaFragment = SchemaFragment()
  }

  @Inject
  lateinit var viewModelFactory: SchemaViewModel.Factory
  /**
   * Assigned in injectDependencies, which must run before any view callback touches it.
   */
  lateinit var viewModel: SchemaViewModel

  /**
   * Set on each schema load. Seat taps and the pouf buttons change seat statuses on this instance.
   */
  private var schema: Schema? = null
  /**
   * Total seats across all areas and rows. Until the first schema arrives it is null, and
   * updateSeatCount does nothing.
   */
  private var seatCount: Int? = null
  /**
   * Read from preferences on every schema load in applySchema and then passed to
   * NewCinemaScheme.setupSchema.
   */
  private var socialDistanceRequired = false
  /**
   * Created in onViewCreated before observers start, so fillLegend can reach it when a schema is
   * delivered.
   */
  private var cinemaScheme: NewCinemaScheme? = null
  /**
   * Tapping a ticket row frees that seat: its status in the stored schema goes back to 0 and the
   * drawn schema deselects it.
   */
  private val adapter by lazy {
    SeatAdapter().apply {
      onItemClick = { item ->
        schema?.let { markSeat(0, it, item.seat) }
        cinemaScheme?.deselectSeat(item.seat)
      }
    }
  }
  /**
   * Holds every Rx subscription made in subscribeViewModel. They are cleared in onDestroyView so
   * events stop reaching a view that is gone.
   */
  private val disposables = CompositeSubscription()

  /**
   * bindFragment fills viewModelFactory; only after that can the provider build the view model.
   * The view model is scoped to this fragment. The cast throws if the host is not a
   * SchemaActivity.
   */
  override fun injectDependencies(component: AppComponent) {
	(activity as SchemaActivity).getSchemaComponent().bindFragment(this)
	viewModel = ViewModelProviders.of(this, viewModelFactory)
	  .get(SchemaViewModel::class.java)
  }

  override fun getLayoutId(): Int {
	return R.layout.a_schema_fragment
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	// Heights are sized first. The carousel reads bufferManager sessions straight away.
	adjustMediaHeights()
	setupCarousel()
	// Must exist before observeViewModel. Otherwise the first schema would reach fillLegend with
	// no scheme to set up, and that step would be skipped silently.
	cinemaScheme = NewCinemaScheme(
	  requireContext(),
	  requireView().findViewById(R.id.zoomable_view),
	  viewModel,
	  prefs.city.socialDistanceRequired,
	  viewModel.getSocialDistances()
	)
	requireView().findViewById<ZoomableImageView>(R.id.zoomable_view)
	  .setOnZoomListener(this)
	requireView().findViewById<CircleImageView>(R.id.action_plus_scale)
	  .setOnClickListener(::zoomInOnPlus)
	// While a finger is on the transparent frame, the outer scroll view is told not to intercept,
	// so drags pan or zoom the schema instead of scrolling the page.
	setTouchListener(requireView().findViewById(R.id.transparentTouch)) {
	  requireView().findViewById<NestedScrollView>(R.id.root_scroll)
		.requestDisallowInterceptTouchEvent(it)
	}
	requireView().findViewById<RecyclerView>(R.id.tickets).apply {
	  layoutManager = LinearLayoutManager(context)
	  adapter = this@SchemaFragment.adapter
	}
	// Rx subscriptions start before LiveData observers, so events raised by the first delivered
	// state are not lost.
	setupClicks()
	subscribeViewModel()
	observeViewModel()
  }

  private fun setupClicks() {
	// The empty handler makes the mask absorb clicks. onBuyStateChanged shows it during a
	// reservation to block taps on the schema.
	requireView().findViewById<FrameLayout>(R.id.zoomable_click_mask)?.onClick { }
	requireView().findViewById<TextView>(R.id.tv_have_promocode)?.onClick {
	  viewModel.showPopupVisible()
	}
	requireView().findViewById<AppCompatButton>(R.id.buy_button).onClick {
	  KeyboardUtils.hideKeyboard(requireActivity())
	  // The reservation check is posted to run after the current click handling and the keyboard
	  // hide have finished.
	  Handler().post {
		viewModel.checkChillOutAndReserve()
	  }
	}
	requireView().findViewById<AppCompatButton>(R.id.repeat_btn).onClick {
	  viewModel.cancelOrder()
	}
  }

  /**
   * Cancels any pending order each time the fragment comes back to the foreground, including on
   * return from the payment or promo activities started here.
   */
  override fun onResume() {
	super.onResume()
	viewModel.cancelOrder()
  }

  /**
   * Toggle callback: the minus button is always rebound to zoom out, and the plus button loses its
   * handler when enabled is true.
   */
  override fun setFilterEnabled(enabled: Boolean) {
	requireView().findViewById<CircleImageView>(R.id.action_minus_scale)?.setOnClickListener(::zoomOutOnMinus)
	if (enabled) requireView().findViewById<CircleImageView>(R.id.action_plus_scale)?.setOnClickListener(null)
  }

  /**
   * Mirror of setFilterEnabled: plus is rebound to zoom in, and minus loses its handler when b is
   * true.
   */
  override fun setSortEnabled(b: Boolean) {
	requireView().findViewById<CircleImageView>(R.id.action_plus_scale)?.setOnClickListener(::zoomInOnMinus)
	if (b) requireView().findViewById<CircleImageView>(R.id.action_minus_scale)?.setOnClickListener(null)
  }

  override fun reset() {
	Toast.makeText(context, getString(R.string.tap_twice), Toast.LENGTH_SHORT)
	  .show()
  }

  /**
   * 223 is the request code passed when PromoActivity is launched from chillOutEvent. An OK result
   * continues the reservation; any other result closes the host activity.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
	super.onActivityResult(requestCode, resultCode, data)
	when (requestCode) {
	  223 -> {
		if (resultCode == Activity.RESULT_OK) {
		  viewModel.reserveSeatsOnClick()
		} else {
		  activity?.finish()
		}
	  }
	  else -> {
		// no-op
	  }
	}
  }

  override fun onDestroyView() {
	disposables.clear()
	super.onDestroyView()
  }

  /**
   * Every observer is tied to viewLifecycleOwner, so it detaches with the view and reattaches when
   * the view is recreated.
   */
  private fun observeViewModel() {
	viewModel.schemaLiveData.observe(viewLifecycleOwner) { onSchemaLoaded(it) }
	viewModel.schemaLoadingLiveData.observe(viewLifecycleOwner) { onLoadingChanged(it) }
	viewModel.reserveInProgress.observe(viewLifecycleOwner) { onBuyStateChanged(it) }
	viewModel.popupVisible.observe(viewLifecycleOwner) { onPromoStateChanged(it) }
	viewModel.errorMessageResLiveData.observe(viewLifecycleOwner) { showErrorText(it) }
	viewModel.errorState.observe(viewLifecycleOwner) { onErrorStateChanged(it) }
	viewModel.selectedSeats.observe(viewLifecycleOwner) { onSeatsChanged(it) }
	viewModel.popupData.observe(viewLifecycleOwner) { onPopupData(it) }
  }

  private fun subscribeViewModel() {
	// A price emission starts the sum animation, which ends by navigating to payment.
	viewModel.priceSubject.subscribe({ animateSum(it) }) {
	  it.printStackTrace()
	}.emit(disposables)
	// Seats that the view model drops are removed from the ticket list one by one.
	viewModel.selectedSeatSubject.subscribe(adapter::removeItem) {
	  it.printStackTrace()
	}.emit(disposables)
	// Errors from this stream are ignored on purpose; the other streams print theirs.
	viewModel.maxSeatsMessageEvent.subscribe({ (title, message) ->
	  TipDialog.newInstance(R.drawable.ic_info, title, message).show(childFragmentManager, "tip_dialog_tag")
	}, {
	  //no-op
	}).emit(disposables)
	viewModel.socialDistanceEvent.subscribe({ resId ->
	  AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
		.setMessage(getString(resId))
		.setPositiveButton(getString(android.R.string.ok)) { dialog, _ ->
		  dialog.dismiss()
		}
		.create()
		.show()
	}, { it.printStackTrace() }).emit(disposables)
	viewModel.chillOutEvent.subscribe({
	  context?.let {
		startActivityForResult(PromoActivity.createIntent(223, it), 223)
	  }
	}, { it.printStackTrace() }).emit(disposables)
  }

  /**
   * Sizes the schema view, the touch frame and the click mask to the same height so the two
   * overlays cover the schema exactly. For example, a 2400 px tall screen gives (2400 /
   * 2.4).toInt() = 1000 px.
   */
  private fun adjustMediaHeights() {
	val screenSize = Point().apply {
	  requireActivity().windowManager.defaultDisplay.getSize(this)
	}
	val mediaHeight = (screenSize.y / 2.4).toInt()
	requireView().findViewById<ZoomableImageView>(R.id.zoomable_view).also {
	  it.layoutParams = requireView().findViewById<ZoomableImageView>(R.id.zoomable_view).layoutParams.also {
		it.height = mediaHeight
	  }
	}
	requireView().findViewById<FrameLayout>(R.id.transparentTouch).also {
	  it.layoutParams = requireView().findViewById<FrameLayout>(R.id.transparentTouch).layoutParams.also {
		it.height = mediaHeight
	  }
	}
	requireView().findViewById<FrameLayout>(R.id.zoomable_click_mask).also {
	  it.layoutParams = requireView().findViewById<FrameLayout>(R.id.zoomable_click_mask).layoutParams.also {
		it.height = mediaHeight
	  }
	}
  }

  /**
   * One carousel card; every field defaults to an empty string.
   */
  private data class Schedule(
	val id: String = "",
	val time: String = "",
	val date: String = "",
	val hallName: String = ""
  )

  /**
   * Shows only secondary sessions whose cinemaId equals bufferManager.title, and opens on the
   * selected session. If that session is absent, indexOfFirst yields -1 and that value is passed
   * to setCurrentItem.
   */
  private fun setupCarousel() {
	val filteredSessions = bufferManager.secondarySessions
	  .filter { session -> session.cinemaId == bufferManager.title }
	val sessions = filteredSessions.toScheduleItems()
	var position = sessions
	  .indexOfFirst { it.id == bufferManager.selectedSession?.id }
	with(requireView().findViewById<CarouselView>(R.id.carouselView)) {
	  setSize(sessions.size)
	  setSpacing(10)
	  setResource(R.layout.list_item_schedule)
	  setCarouselViewListener { view, i ->
		val item = sessions[i]
		view.findViewById<TextView>(R.id.list_item_time).text = item.time
		view.findViewById<TextView>(R.id.list_item_date).text = item.date
		view.findViewById<TextView>(R.id.list_item_hall_name).text = item.hallName
	  }
	  // The id always comes from filteredSessions, so first always finds a match. The matching
	  // session becomes the secondary session in bufferManager.
	  setCarouselPositionChange {
		position = it
		with(sessions[it].id) {
		  with(filteredSessions.first { it.id == this }) {
			bufferManager.setSecondarySessionId(this)
		  }
		}
	  }
	  refresh()
	  setCurrentItem(position)
	}
  }

  /**
   * A single Calendar is shared per list. formatTimeRange moves it to the session's times, and
   * formatDate2 then reads day and month from that state, so the two calls must stay in this
   * order.
   */
  private fun List<Session>.toScheduleItems(): List<Schedule> {
	val calendar = Calendar.getInstance()
	return map { session ->
	  Schedule(
		id = session.id,
		time = calendar.formatTimeRange(session.showTime),
		date = calendar.formatDate2(),
		hallName = session.toHallAndFormatType()
	  )
	}
  }

  /**
   * Sets the receiver calendar to the parsed start and formats it, then adds the film duration to
   * get the end time. A missing film or duration counts as 0, so the end equals the start. If the
   * end lands on another day of the month, that field is set back to the start's day. A failed
   * parse yields " - ", and a later failure keeps the start as "start - ".
   */
  private fun Calendar.formatTimeRange(startDateTimeString: String): String {
	val currentDateCalendar = Calendar.getInstance()
	val time = CalendarUtil.TIME_FORMAT
	return try {
	  val startDate = this.let {
		it.time = CalendarUtil.parseKievDate(startDateTimeString)
		currentDateCalendar.time = it.time
		CalendarUtil.formatDate(it.time, time)
	  }
	  try {
		this.add(Calendar.MINUTE, bufferManager.selectedFilm?.duration ?: 0)
		val endDate = CalendarUtil.formatDate(this.time, time)
		try {
		  this.roll(Calendar.MINUTE, bufferManager.selectedFilm?.duration ?: 0)
		  if (currentDateCalendar.get(Calendar.DAY_OF_MONTH) != this.get(Calendar.DAY_OF_MONTH)) {
			this.set(Calendar.DAY_OF_MONTH, currentDateCalendar.get(Calendar.DAY_OF_MONTH))
		  }
		} catch (throwable: Exception) {
		  throwable.printStackTrace()
		}
		"$startDate - $endDate"
	  } catch (throwable: Exception) {
		throwable.printStackTrace()
		"$startDate - "
	  }
	} catch (throwable: Exception) {
	  throwable.printStackTrace()
	  " - "
	}
  }

  /**
   * Builds the day number and the full month name in the default locale, for example "14 June".
   * Any exception gives an empty string.
   */
  private fun Calendar.formatDate2(): String = try {
	val day = this.time.date
	val month = this.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
	"$day $month"
  } catch (throwable: Exception) {
	throwable.printStackTrace()
	""
  }

  /**
   * The dialog is not cancelable by outside touches, but its backKeyEnabled flag is set. It is
   * shown on the activity's fragment manager.
   */
  private fun showInfoDialog(message: String) {
	val fragmentManager = requireActivity().supportFragmentManager
	val okLabel = getString(R.string.accept_label)
	val dialog = InfoDialogFragment("", message, buttonText = okLabel)
	dialog.let {
	  it.isCancelable = false
	  it.backKeyEnabled = true
	  it.show(fragmentManager, "infoDialog")
	}
  }

  /**
   * seatCount must be set before updateSeatCount runs, because that method does nothing while the
   * count is null. Null rows or seats in any area throw; missing areas give 0.
   */
  private fun onSchemaLoaded(schema: Schema) {
	this.schema = schema
	val layoutData = schema.seatLayoutData
	seatCount = layoutData?.areas?.let { areas ->
	  areas.flatMap { area ->
		val list = area.rows!!
		list.flatMap { it.seats!! }
	  }.size
	} ?: 0
	applySchema(schema)
	// Uses the current selection so the occupancy bar stays correct when a schema reloads with
	// seats already chosen.
	val selectedSeatsCount = viewModel.selectedSeats.value?.size ?: 0
	updateSeatCount(selectedSeatsCount)
	adapter.poufMode = schema.isPouf
  }

  private fun onLoadingChanged(isLoading: Boolean) {
	if (isLoading) {
	  showLoadingDialog(requireContext())
	} else {
	  dismissLoadingDialog()
	}
  }

  /**
   * While a reservation runs, the buy button is disabled, the spinner shows, and the click mask
   * covers the schema. The adapter is told too, so the ticket rows stop reacting.
   */
  private fun onBuyStateChanged(reservationInProgress: Boolean) {
	requireView().findViewById<AppCompatButton>(R.id.buy_button)?.isEnabled =
	  !reservationInProgress
	requireView().findViewById<ProgressBar>(R.id.buy_button_progress)?.visibility =
	  if (reservationInProgress) View.VISIBLE else View.GONE
	requireView().findViewById<FrameLayout>(R.id.zoomable_click_mask)?.visibility =
	  if (reservationInProgress) View.VISIBLE else View.GONE
	adapter.clickMaskVisible = reservationInProgress
  }

  /**
   * The promo link is hidden while the popup is visible, and the adapter switches its promo mode
   * to match.
   */
  private fun onPromoStateChanged(isPopupVisible: Boolean) {
	adapter.promoEnabled = isPopupVisible
	requireView().findViewById<TextView>(R.id.tv_have_promocode)?.visibility =
	  if (isPopupVisible) View.GONE else View.VISIBLE
  }

  private fun showErrorText(stringResId: Int) {
	val text = requireView().findViewById<TextView>(R.id.text_error)
	text.text = getString(stringResId)
  }

  /**
   * When the error clears, the sum bar comes back only if seats are already selected; otherwise it
   * stays as it was.
   */
  private fun onErrorStateChanged(isErrorState: Boolean) {
	if (isErrorState) {
	  requireView().findViewById<RelativeLayout>(R.id.error_view)?.visibility =
		View.VISIBLE
	  requireView().findViewById<LinearLayout>(R.id.infoLayout)?.visibility = View.GONE
	  requireView().findViewById<LinearLayout>(R.id.button_sum_layout)?.visibility =
		View.GONE
	} else {
	  requireView().findViewById<RelativeLayout>(R.id.error_view)?.visibility =
		View.GONE
	  requireView().findViewById<LinearLayout>(R.id.infoLayout)?.visibility = View.VISIBLE
	  viewModel.selectedSeats.value?.let {
		if (it.isNotEmpty()) {
		  requireView().findViewById<LinearLayout>(R.id.button_sum_layout)?.visibility =
			View.VISIBLE
		}
	  }
	}
  }

  /**
   * Redraws the ticket list and the button states from the full selection each time. Minus is
   * disabled only when the list is empty.
   */
  private fun onSeatsChanged(seats: List<SeatItem>) {
	val hasSeats = seats.isNotEmpty()

	adapter.setItems(seats)
	if (!hasSeats) {
	  requireView().findViewById<AppCompatImageButton>(R.id.minus_button).isEnabled = false
	  requireView().findViewById<RecyclerView>(R.id.tickets)?.visibility = View.GONE
	  requireView().findViewById<TextView?>(R.id.pouf_ticket_count)?.text =
		0.toString()
	  requireView().findViewById<LinearLayout?>(R.id.button_sum_layout)?.visibility =
		View.GONE
	  requireView().findViewById<AppCompatImageButton>(R.id.add_button)?.isEnabled = true
	} else {
	  requireView().findViewById<AppCompatImageButton>(R.id.minus_button).isEnabled = true
	  requireView().findViewById<RecyclerView>(R.id.tickets)?.visibility = View.VISIBLE
	  requireView().findViewById<LinearLayout?>(R.id.button_sum_layout)?.visibility =
		View.VISIBLE
	  requireView().findViewById<TextView>(R.id.pouf_ticket_count)?.text =
		seats.size.toString()
	  val sum = seats.sumOf { it.seat.price }
	  requireView().findViewById<TextView?>(R.id.tickets_amount)?.text =
		"${seats.size}"
	  // Adding is allowed below 9 seats and below the known free count. A missing free count
	  // counts as 0 and disables it. For example, 8 seats with 20 free enables add; 9 seats
	  // disables it.
	  val isAddActive = seats.size < 9 && seats.size < (viewModel.freeSeatsCount.value ?: 0)
	  requireView().findViewById<AppCompatImageButton>(R.id.add_button).isEnabled = isAddActive
	  requireView().findViewById<TextView?>(R.id.sum_view)?.let {
		it.text = "/${resources.getString(R.string.sum).format(sum)}"
	  }
	}
	updateSeatCount(seats.size)
  }

  private fun onPopupData(data: SchemaPopupData) {
	// Only an enabled popup with a non-empty message opens the dialog.
	when (data.enabled and data.message.isNotEmpty()) {
	  true -> showInfoDialog(data.message)
	  else -> { }
	}
  }

  /**
   * Writes the new sum at 0.2 scale, then bounces it back to full size over 400 ms. The buy button
   * stays disabled and unclickable until proceedToPayment runs.
   */
  private fun animateSum(sum: Int) {
	requireView().findViewById<TextView?>(R.id.sum_view)?.scaleX = 0.2f
	requireView().findViewById<TextView?>(R.id.sum_view)?.scaleY = 0.2f
	requireView().findViewById<TextView?>(R.id.sum_view)?.text =
	  "/${resources.getString(R.string.sum).format(sum)}"
	requireView().findViewById<AppCompatButton?>(R.id.buy_button)?.isClickable =
	  false
	requireView().findViewById<AppCompatButton?>(R.id.buy_button)?.isEnabled =
	  false
	requireView().findViewById<TextView?>(R.id.sum_view)?.let {
	  it.animate()
		.scaleX(1.0f)
		.scaleY(1.0f)
		.setInterpolator(BounceInterpolator())
		.setDuration(400)
		.withEndAction(::scheduleProceed)
	}
  }

  /**
   * Waits a further 1000 ms after the animation before opening payment.
   */
  private fun scheduleProceed() {
	Handler().postDelayed({
	  proceedToPayment(this)
	}, 1000L)
  }

  /**
   * Returns without starting payment when the fragment is no longer attached to a context. The
   * view lookups are null-safe because the view may be destroyed by then.
   */
  private fun proceedToPayment(fragment: SchemaFragment) {
	val context = fragment.context ?: return
	// The view may already be gone when the delayed call arrives
	fragment.view?.findViewById<AppCompatButton?>(R.id.buy_button)?.let { btn ->
	  btn.isClickable = true
	}
	fragment.startActivity(PaymentActivity2.createIntent(context))
	fragment.view?.findViewById<AppCompatButton?>(R.id.buy_button)?.let { btn ->
	  btn.isEnabled = true
	}
  }

  /**
   * DOWN and MOVE lock the scroll parent but return false, so this frame does not consume them. UP
   * releases the lock and consumes the event. Any other action is consumed without calling block.
   */
  @SuppressLint("ClickableViewAccessibility")
  private fun setTouchListener(layout: FrameLayout, block: (Boolean) -> Unit) {
	layout.setOnTouchListener { _, event ->
	  when (event.action) {
		MotionEvent.ACTION_DOWN -> {
		  block(true)
		  false
		}
		MotionEvent.ACTION_MOVE -> {
		  block(true)
		  false
		}
		MotionEvent.ACTION_UP -> {
		  block(false)
		  true
		}
		else -> true
	  }
	}
  }

  private fun zoomInOnPlus(view: View) {
	requireView().findViewById<ZoomableImageView>(R.id.zoomable_view).animateZoom(true)
  }

  /**
   * Called for both OK and cancel on the car-popup dialog, so either way the legend is drawn and
   * the schema replaces the pouf layout.
   */
  private fun onPoufConfirmed(schema: Schema, di: DialogInterface, i: Int) {
	fillLegend(schema)
	requireView().findViewById<ConstraintLayout>(R.id.pouf_layout).visibility =
	  View.GONE
	requireView().findViewById<FrameLayout>(R.id.schema_layout).visibility =
	  View.VISIBLE
	di.dismiss()
  }

  /**
   * Fills the occupancy bar with the percentage of seats taken and shows how many free seats
   * remain. For example, total 100, free 40 and 2 selected gives remaining 38 and progress 100 -
   * 38 = 62. With no free count known, the selected count stands in, so remaining becomes 0.
   */
  fun updateSeatCount(selectedCount: Int) {
	seatCount?.let { totalCount ->
	  val freeCount = viewModel.freeSeatsCount.value ?: selectedCount
	  val remainingCount = freeCount - selectedCount
	  val mostBusy = 100 - (remainingCount.toDouble() / totalCount * 100).toInt()
	  requireView().findViewById<ProgressBar>(R.id.progressBar).progress =
		mostBusy
	  requireView().findViewById<TextView>(R.id.txtProgress).text =
		resources.getString(R.string.seats_count).format(remainingCount)
	}
  }

  private fun zoomOutOnMinus(view: View) {
	requireView().findViewById<ZoomableImageView?>(R.id.zoomable_view)
	  ?.animateZoom(false)
  }

  private fun zoomInOnMinus(view: View) {
	requireView().findViewById<ZoomableImageView?>(R.id.zoomable_view)
	  ?.animateZoom(true)
  }

  /**
   * Returns early when detached. Otherwise it rebuilds the legend from price-sorted categories
   * with a price above 0 and hands the category-to-color map to NewCinemaScheme. A null
   * seatLayoutData throws.
   */
  private fun fillLegend(schema: Schema) {
	if (!isAdded) return
	requireView().findViewById<LinearLayout?>(R.id.infoLayout)?.visibility = View.VISIBLE
	requireView().findViewById<LegendView?>(R.id.legend)?.clearItems()
	val categoriesFromLayout = schema.seatLayoutData!!.areaCategories
	val hardcodedColors = when (schema.isKinodromSchema) {
	  false -> intArrayOf(
		R.color.seat_blue,
		R.color.seat_cyan,
		R.color.seat_dark_blue,
		R.color.seat_purple,
		R.color.seat_blue_white,
		R.color.seat_dark_green,
		R.color.seat_dark_yalow
	  )
	  else -> intArrayOf(
		R.color.colorSchemaCarFirstRow,
		R.color.colorSchemaCarGood,
		R.color.colorSchemaCarLux,
		R.color.colorSchemaCarSuperLux
	  )
	}
	// Area category code -> seat color
	val areaCategories = HashMap<Int, Int>()
	if (!schema.isKinodromSchema) {
	  requireView().findViewById<LegendView>(R.id.legend).visibility = View.VISIBLE
	  requireView().findViewById<LinearLayout>(R.id.carLegend).visibility = View.GONE
	  // Colors are given out in ascending price order. The fifth priced category onward
	  // (colorIndex 4 and up) goes in the legend's second column.
	  var colorIndex = 0
	  for (category in categoriesFromLayout!!.sortedByPrice()) {
		if (category.price > 0) {
		  val isSecondColumn = colorIndex > 3
		  requireView().findViewById<LegendView?>(R.id.legend)?.addLegendItem(
			resources.getString(R.string.price).format(category.price),
			category.name,
			ContextCompat.getColorStateList(requireContext(), hardcodedColors[colorIndex])!!,
			isSecondColumn,
			activity!!.resources.configuration.orientation
		  )
		  areaCategories[Integer.valueOf(category.areaCategoryCode)] = hardcodedColors[colorIndex]
		  colorIndex++
		}
	  }
	} else {
	  requireView().findViewById<LegendView>(R.id.legend).visibility = View.GONE
	  requireView().findViewById<LinearLayout>(R.id.carLegend).visibility =
		View.VISIBLE
	  val legendViews = listOf(
		requireView().findViewById<LinearLayout>(R.id.carLegend)
		  .findViewById<View>(R.id.firstRow),
		requireView().findViewById<LinearLayout>(R.id.carLegend)
		  .findViewById<View>(R.id.good),
		requireView().findViewById<LinearLayout>(R.id.carLegend)
		  .findViewById<View>(R.id.lux),
		requireView().findViewById<LinearLayout>(R.id.carLegend)
		  .findViewById<View>(R.id.superlux)
	  )
	  val images = listOf(
		R.drawable.ic_schema_car_first_row_active,
		R.drawable.ic_schema_car_good_active,
		R.drawable.ic_schema_car_lux_active,
		R.drawable.ic_schema_car_superlux_active
	  )
	  val legend = listOf(
		R.string.legend_car_first_row,
		R.string.legend_car_good,
		R.string.legend_car_lux,
		R.string.legend_car_super_lux
	  )
	  // The cheapest priced category fills slots 0 and 1 with its price, and each later one fills
	  // the next slot. An index past the four slots throws, and the exception is caught and
	  // printed.
	  categoriesFromLayout!!
		.sortedByPrice()
		.filter { it.price > 0 }
		.forEachIndexed { i, category ->
		  val _index = i + 1
		  if (i == 0) {
			bindLegendItem(legendViews[0], images[0], legend[0], category.price)
		  }
		  try {
			bindLegendItem(legendViews[_index], images[_index], legend[_index], category.price)
		  } catch (e: Exception) {
			e.printStackTrace()
		  }
		}
	}
	// Exceptions from schema setup are printed and swallowed, so the legend stays visible even if
	// drawing fails.
	try {
	  cinemaScheme?.setupSchema(
		schema,
		areaCategories,
		socialDistanceRequired
	  )
	} catch (e: Exception) {
	  e.printStackTrace()
	  Log.d("", "")
	}
  }

  private fun bindLegendItem(itemView: View, imageResId: Int, titleResId: Int, price: Int) {
	itemView.findViewById<AppCompatImageView>(R.id.imv)
	  .setImageResource(imageResId)
	itemView.findViewById<TextView>(R.id.tv_title).text =
	  getString(titleResId)
	itemView.findViewById<TextView>(R.id.tv_price).text =
	  itemView.resources.getString(R.string.price).format(price)
  }

  private fun List<AreaCategory>.sortedByPrice(): List<AreaCategory> {
	return sortedBy { it.price }
  }

  /**
   * Has three outcomes. Pouf schemas show the counter layout priced from the first category, with
   * no legend. Kinodrom schemas with the car popup enabled and text present wait for the dialog
   * before showing the schema. All other schemas show the schema and its legend at once.
   */
  private fun applySchema(schema: Schema) {
	val sharedPrefs = LocalPreferences(context)
	val priceString = sharedPrefs.getCarPopupText()
	socialDistanceRequired = sharedPrefs.getCity().socialDistanceRequired
	when {
	  schema.isPouf -> {
		schema.seatLayoutData?.areaCategories?.firstOrNull()?.let { category ->
		  requireView().findViewById<TextView>(R.id.price)?.let {
			it.text = getString(R.string.pouf).format(category.price)
		  }
		}
		setupPoufButtons(schema)
		requireView().findViewById<ConstraintLayout>(R.id.pouf_layout).visibility =
		  View.VISIBLE
		requireView().findViewById<FrameLayout>(R.id.schema_layout).visibility =
		  View.GONE
	  }
	  schema.isKinodromSchema && sharedPrefs.isCarPopupEnabled() && priceString.isNullOrEmpty().not() -> {
		AlertDialog.Builder(this.requireContext(), R.style.AlertDialogTheme)
		  .setMessage(priceString)
		  .setPositiveButton(getString(android.R.string.ok)) { di: DialogInterface, i: Int ->
			onPoufConfirmed(schema, di, i)
		  }
		  .setOnCancelListener { di: DialogInterface ->
			onPoufConfirmed(schema, di, DialogInterface.BUTTON_POSITIVE)
		  }.create().show()
	  }
	  else -> {
		requireView().findViewById<ConstraintLayout>(R.id.pouf_layout).visibility =
		  View.GONE
		requireView().findViewById<FrameLayout>(R.id.schema_layout).visibility =
		  View.VISIBLE
		fillLegend(schema)
	  }
	}
  }

  /**
   * Add takes the first seat with status 0 across all areas, marks it 1 and reports it; if none is
   * found, nothing happens. Minus frees the seat in the adapter's last item.
   */
  private fun setupPoufButtons(schema: Schema) {
	requireView().findViewById<AppCompatImageButton>(R.id.add_button).onClick {
	  val freeSeat = schema.seatLayoutData?.areas.orEmpty()
		.flatMap { area -> area.rows.orEmpty() }
		.flatMap { row -> row.seats.orEmpty() }
		.firstOrNull { it.status == 0 }
	  freeSeat?.let {
		markSeat(1, schema, it)
		viewModel.onSeatSelected(it)
	  }
	}
	requireView().findViewById<AppCompatImageButton>(R.id.minus_button).onClick {
	  adapter.lastItem.let {
		markSeat(0, schema, it.seat)
		viewModel.onSeatDeselected(it.seat)
	  }
	}
  }

  // Finds the schema's own copy of the seat (same row and id) and sets its status
  private fun markSeat(mark: Int, schema: Schema, seat: Seat) {
	// A row matches when its physicalName without spaces, as a number, equals physicalRowIndex +
	// 1; for example "1 2" becomes 12 and matches index 11. A non-numeric name throws, and so does
	// finding no matching seat.
	schema.seatLayoutData?.areas?.let { areas ->
	  areas.flatMap { area ->
		val list = area.rows!!.filter { row -> row.physicalName.replace(" ", "").toInt() == seat.physicalRowIndex + 1 }
		list.flatMap { it.seats!! }
	  }.find { it.id.toInt() == seat.id.toInt() }
	}!!.status = mark
  }
}
