/*
 * Shows a paged list of orders in a RecyclerView, with an optional last row that either asks for
 * the next page or, for users who are not authorized, links to the profile screen. appendOrders
 * adds a page and updateOrders replaces the whole list; both change orderList and showFooter,
 * which together drive getItemCount and getItemViewType. OrderViewHolder.bind fills each order row
 * from the order and the current time: date, hall, bar item count, status text and whether the
 * return and add-food buttons show. Clicks go out through Callbacks or clickListener, or start
 * activities directly.
 */
package app.orders2

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brinovan.multiplex.R
import com.brinovan.multiplex.bar.BarActivity
import com.brinovan.multiplex.databinding.IOrderViewBinding
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.network.api_client.MultiplexApiClient
import com.brinovan.multiplex.profile_screen.ProfileActivity

import orders.OrderDiffCallback
import app.booking.BookingDraft
import app.ui.AppPreferences
import app.extensions.positionText
import app.ui.DateUtil
import app.ui.OrderFilter
import app.ui.OrderMapper
import app.ui.PosterLoader
import app.extensions.setOnClick as onClick
import navigation.ActivityNavigator
import com.brinovan.multiplex.R.id as ViewIds

import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * The constructor takes two click routes: callbacks handles row and footer clicks, and
 * clickListener handles only the return-ticket button. The locale and util properties are read
 * again on every bind, so new values reach rows the next time they are bound.
 */
class OrderListAdapter(
    private val callbacks: Callbacks,
    var locale: Locale,
    var util: PosterLoader,
    var prefs: AppPreferences,
    val bufferManager: BookingDraft,
    val clickListener: (Order) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    interface Callbacks {
        fun onOrderClick(order: Order)
        fun onFooterClick()
    }

    /**
     * Adapter positions 0 until size map to these orders. When the footer is shown, it sits at
     * position size.
     */
    val orderList = ArrayList<Order>()
    private var showFooter = false

    /**
     * The footer always sits right after the last order, so the positions are worked out after
     * addAll. Example: 20 orders, a page of 10 arrives, the footer was shown and this is the last
     * page. Positions 20–29 are reported as inserted and the footer is reported as removed at 30.
     */
    fun appendOrders(newOrders: List<Order>, isLastPage: Boolean) {
        val hadFooter = showFooter
        this.showFooter = !isLastPage
        val startPosition = orderList.size
        orderList.addAll(newOrders)
        notifyItemRangeInserted(startPosition, newOrders.size)
        if (hadFooter && !showFooter) notifyItemRemoved(orderList.size)
        if (!hadFooter && showFooter) notifyItemInserted(orderList.size)
    }

    /**
     * The diff is computed before orderList is overwritten, because OrderDiffCallback is given the
     * old list and the new one. The diff is dispatched only when the footer state stays the same.
     * notifyDataSetChanged runs in both cases.
     */
    fun updateOrders(newOrders: List<Order>, isLastPage: Boolean) {
        val diff = DiffUtil.calculateDiff(OrderDiffCallback(orderList, newOrders))
        orderList.clear()
        orderList.addAll(newOrders)
        if (showFooter != !isLastPage) {
            showFooter = !isLastPage
        } else {
            diff.dispatchUpdatesTo(this)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row is counted for the footer when showFooter is true.
        return orderList.size + if (showFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position just past the last order is the footer. With no footer, that position
        // is never requested.
        return if (position == orderList.size) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderViewHolder -> holder.bind(orderList[position])
            is FooterViewHolder -> holder.bind()
            else -> {}
        }
    }

    /**
     * The footer and order rows use separate layouts, chosen by the view type from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_FOOTER) {
            val footerView = LayoutInflater.from(parent.context).inflate(R.layout.footer_item_layout, parent, false)
            holder = FooterViewHolder(footerView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.i_order_view, parent, false)
            holder = OrderViewHolder(view)
        }
        return holder
    }

    /**
     * Each time a row with a visible add-food button is attached, the button fades in from 0.1 to
     * full opacity over 800 ms.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is OrderViewHolder) {
            val button = holder.itemView.findViewById<AppCompatButton>(R.id.btnAddFoodOrder)
            if (button.visibility == View.VISIBLE) {
                button.alpha = 0.1f
                button.animate().alpha(1f).setDuration(800L).start()
            }
        }
    }

    /**
     * bind runs from init as well as from onBindViewHolder, so the footer text is set as soon as
     * the holder is created.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            bind()
        }

        /**
         * The colour and the click both cover characters 0 to 11 of the text, so the string must
         * be at least 11 characters long; setSpan throws otherwise. LinkMovementMethod is what
         * lets the ClickableSpan receive taps.
         */
        private fun setClickableLink(textView: TextView, text: String) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#BF360C")),
                0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityNavigator.startActivity(itemView.context, ProfileActivity::class.java, emptyArray())
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }

        fun bind() {
            // A recycled footer can carry the load-more listener, so it is cleared before either
            // branch runs.
            itemView.findViewById<TextView>(ViewIds.text_view).setOnClickListener(null)
            if (prefs.isAuthorized()) {
                itemView.findViewById<TextView>(ViewIds.text_view).text = itemView.context.getString(R.string.load_more)
                itemView.findViewById<TextView>(ViewIds.text_view).setTextColor(Color.parseColor("#ef4134"))
                // Tapping the text asks the host to load the next page.
                itemView.findViewById<TextView>(ViewIds.text_view).onClick { callbacks.onFooterClick() }
            } else {
                // Unauthorized footers respond only to the link span, not to taps on the row.
                itemView.setOnClickListener(null)
                itemView.findViewById<TextView>(ViewIds.text_view).setTextColor(Color.BLACK)
                setClickableLink(itemView.findViewById(ViewIds.text_view), itemView.context.getString(R.string.confirm_phone))
            }
        }
    }

    /**
     * Binds one order row. binding and findViewById both reach views in the same row layout.
     */
    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = IOrderViewBinding.bind(itemView)

        init {
            itemView.onClick {
                // adapterPosition is -1 when the holder has no position, and it equals
                // orderList.size for the footer position, so both are rejected before indexing.
                if (adapterPosition >= 0 && adapterPosition < orderList.size) {
                    val order = orderList[adapterPosition]
                    callbacks.onOrderClick(order)
                }
            }
        }

        /**
         * A return is allowed only when the payment status equals PaymentStatusCode.CODE_10's code
         * and the time window is open.
         */
        private fun canReturn(order: Order, availableTimeForReturnOrder: Boolean): Boolean {
            return order.paymentStatus == PaymentStatusCode.CODE_10.code && availableTimeForReturnOrder
        }

        // Open from 10 minutes after the order was placed until 10 minutes after the session start
        private fun isReturnTimeWindowOpen(sessionDateTime: String, orderDateTime: String): Boolean {
            // Both times are parsed with the default locale, not the adapter's locale.
            val calendarOrderDateTime = Calendar.getInstance().apply {
                time = DateUtil.parseUtcDate(orderDateTime, Locale.getDefault())
            }
            val calendarSessionDateTime = Calendar.getInstance().apply {
                time = DateUtil.parseUtcDate(sessionDateTime, Locale.getDefault())
            }
            val nowMillis = System.currentTimeMillis()
            val shiftMillis: Long = 10 * 60 * 1000

            val orderCalendarShifted = calendarOrderDateTime.timeInMillis + shiftMillis
            // Example: an order placed at 18:00 for a 19:00 session gives false up to and
            // including 18:10:00.000. After that it is true until just before 19:10.
            if (nowMillis <= orderCalendarShifted) return false

            val sessionCalendarShifted = calendarSessionDateTime.timeInMillis + shiftMillis
            return System.currentTimeMillis() < sessionCalendarShifted
        }

        /**
         * Matches the status against the code of every RefundStatusCode entry.
         */
        private fun isRefundStatus(paymentStatus: Int): Boolean {
            return RefundStatusCode.values().any { it.code == paymentStatus }
        }

        private fun bindAmount(isVistaUnpaid: Boolean, amount: Int) {
            // A zero count hides all three bar views. The order kinds other than tickets pass -1,
            // so they always reach the else branch.
            if (amount == 0) {
                binding.tvBarLb.visibility = View.GONE
                binding.barItemCount.visibility = View.GONE
                binding.barInfoContainer.visibility = View.GONE
            } else {
                if (isVistaUnpaid) {
                    binding.tvBarLb.visibility = View.VISIBLE
                    binding.barItemCount.visibility = View.VISIBLE
                    // abs turns the -1 used by non-ticket kinds into 1 before positionText formats
                    // it.
                    binding.barItemCount.text = itemView.context?.positionText(abs(amount))
                    binding.barInfoContainer.visibility = View.GONE
                } else {
                    // When the order is not an unpaid order in a listed cinema, the count goes
                    // into the separate info container and the inline label and count are hidden.
                    binding.tvBarItemsCount.text = itemView.context?.positionText(abs(amount))
                    binding.barInfoContainer.visibility = View.VISIBLE
                    binding.tvBarLb.visibility = View.GONE
                    binding.barItemCount.visibility = View.GONE
                }
            }
        }

        /**
         * Enables btnAddFoodOrder only while the given time is still in the future. bindOrder
         * passes the session start plus the film run time for tickets.
         */
        private fun updateReturnButton(calendarDateTime: Calendar) {
            if (calendarDateTime.time.after(Date())) {
                binding.btnAddFoodOrder.apply {
                    isEnabled = true
                    isClickable = true
                }
            } else {
                binding.btnAddFoodOrder.apply {
                    isEnabled = false
                    isClickable = false
                }
            }
        }

        private fun bindOrder(order: Order, locale: Locale, posterLoader: PosterLoader) {
            val orderType = OrderMapper.getOrderType(order)
            Log.d("TimeForReturn", "=============================order ${order.bookingNumber}")

            var dateTimeString = ""
            var amount = 0
            var isVistaUnpaid = false

            when (orderType) {
                OrderMapper.OrderKind.TICKETS -> {
                    // For tickets, the count is the total quantity of concession items. The
                    // session time, format and hall come from the first ticket item.
                    val ticket = OrderMapper.getTicketItems(order).firstOrNull()
                    amount = OrderMapper.getConcessionItems(order).sumOf { it.qty }
                    dateTimeString = ticket?.sessionDateTime ?: ""
                    // Only ticket orders can set isVistaUnpaid, and it decides whether the
                    // add-food button is visible.
                    isVistaUnpaid = OrderFilter.isInVistaCinemas(order) && !OrderFilter.isPaymentCompleted(order)
                    binding.orderFilmFormat.text = ticket?.allFormatsDisplayString
                    binding.orderFilmFormat.visibility = View.VISIBLE
                    binding.tvHall.text = ticket?.screenNum.toString()
                }
                OrderMapper.OrderKind.DELIVERY_IN_HALL -> {
                    amount = -1
                    dateTimeString = order.items.firstOrNull()?.sessionDateTime ?: ""
                    binding.orderFilmFormat.visibility = View.GONE
                    binding.tvHall.text = order.items.firstOrNull()?.screenNum.toString()
                }
                OrderMapper.OrderKind.UNKNOWN -> {
                    amount = -1
                    // For unknown kinds, the order's own date and time stand in for the session
                    // time.
                    dateTimeString = order.dateTime
                    binding.orderFilmFormat.visibility = View.GONE
                    binding.tvHall.text = order.items.firstOrNull()?.screenNum.toString()
                }
            }

            binding.orderNumber.text = "№ ${order.bookingNumber}"
            binding.orderFilmName.text = OrderMapper.getOrderTitle(itemView.context, order)
            bindAmount(isVistaUnpaid, amount)
            setupAddFoodOrderButton(isVistaUnpaid, order)

            posterLoader.loadPoster(
                itemView.findViewById<AppCompatImageView>(ViewIds.order_film_poster),
                MultiplexApiClient.getBaseUrl() + order.poster
            )

            // Stays false when there is no date string, so canReturn then gives false.
            var availableTimeForReturnOrder = false

            if (dateTimeString.isNotEmpty()) {
                val calendarDateTime = Calendar.getInstance().apply {
                    time = DateUtil.parseUtcDate(dateTimeString, locale)
                }
                // Date and time are shown before run time is added, so the labels show the session
                // start.
                binding.tvDate.text = DateUtil.formatDayMonth(calendarDateTime.time, locale)
                binding.tvTime.text = DateUtil.formatTime(calendarDateTime.time, locale)

                if (orderType == OrderMapper.OrderKind.TICKETS) {
                    val runTime = OrderMapper.getTicketItems(order).firstOrNull()?.filmInfo?.runTime ?: 0
                    // Example: a 20:00 session with a 120-minute film gives 22:00, which the badge
                    // and the add-food button compare against now.
                    calendarDateTime.add(Calendar.MINUTE, runTime)
                }

                // Uses the raw session string, not the calendar moved by run time.
                availableTimeForReturnOrder = isReturnTimeWindowOpen(dateTimeString, order.dateTime)
                Log.d("TimeForReturn", "availableTimeForReturnOrder $availableTimeForReturnOrder")
                updateTimeBadge(calendarDateTime, order)
                updateReturnButton(calendarDateTime)
            }

            setupReturnTicketButton(canReturn(order, availableTimeForReturnOrder), order)

            // Both refund statuses and OrderStatusCode.CODE_69 show the refund text. Authorized
            // users see a plain message in place of the order number; other users get the profile
            // link.
            if (isRefundStatus(order.paymentStatus) || order.paymentStatus == OrderStatusCode.CODE_69.code) {
                if (prefs.isAuthorized()) {
                    binding.orderStatus.text = itemView.resources.getString(R.string.order_refund_request_sent)
                    binding.orderStatus.visibility = View.VISIBLE
                    binding.orderNumberContainer.visibility = View.GONE
                } else {
                    bindReturnStatusLink()
                }
            } else {
                binding.orderStatus.visibility = View.GONE
                binding.orderNumberContainer.visibility = View.VISIBLE
            }
        }

        // The last 14 characters of the status text link to the profile screen
        private fun bindReturnStatusLink() {
            // The status string must have at least 14 characters for the span ranges below to be
            // valid.
            binding.orderStatus.movementMethod = LinkMovementMethod.getInstance()
            binding.orderStatus.visibility = View.VISIBLE
            val text = itemView.resources.getString(R.string.return_ticket_status)
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#BF360C")),
                text.length - 14,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ActivityNavigator.startActivity(itemView.context, ProfileActivity::class.java, emptyArray())
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, text.length - 14, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(ViewIds.order_status).text = spannableString
        }

        private fun updateTimeBadge(calendarDateTime: Calendar, order: Order) {
            // The shadow overlay is hidden only for future times with the CODE_10 payment status;
            // every other case shows it.
            if (calendarDateTime.time.after(Date()) && order.paymentStatus == PaymentStatusCode.CODE_10.code) {
                binding.shadowContainer.visibility = View.GONE
            } else {
                binding.shadowContainer.visibility = View.VISIBLE
            }
        }

        private fun setupAddFoodOrderButton(visible: Boolean, order: Order) {
            val btnAddFoodOrder = itemView.findViewById<AppCompatButton>(ViewIds.btnAddFoodOrder)
            btnAddFoodOrder.visibility = if (visible) View.VISIBLE else View.GONE
            // The click stores the order and its first ticket item in bufferManager before the bar
            // screen opens. first() throws if the order has no ticket items.
            btnAddFoodOrder.onClick { v ->
                v?.context?.let { context ->
                    bufferManager.order = order
                    bufferManager.selectedOrderItem = OrderMapper.getTicketItems(order).first()
                    context.startActivity(BarActivity.createIntent(context))
                }
            }
        }

        private fun setupReturnTicketButton(visible: Boolean, order: Order) {
            binding.btnReturnTicket.visibility = if (visible) View.VISIBLE else View.GONE
            // This button reports through the constructor's clickListener, not through Callbacks.
            binding.btnReturnTicket.onClick { clickListener(order) }
        }

        fun bind(order: Order) {
            // Reads the adapter's current locale and util on each call.
            bindOrder(order, locale, util)
        }
    }
}
