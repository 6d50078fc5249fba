/*
 * Shows a single seat ticket of an order: session date and time, price, cinema, film, row, seat,
 * hall, and a QR code drawn from the ticket's item code. Tapping the QR block does not open a
 * screen here; it hands the order, ticket and code to onBarCodeClickListener, which the host
 * assigns. The payment status and the ticket ids stored in AppPreferences decide whether the QR
 * block or a refund notice is visible. Three setters let the host hide the price card,
 * order_returned_layout and the share button separately from binding.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.Analytics
import app.ui.AppPreferences
import app.ui.DateUtil
import app.ui.QrCodeLoader
import app.ui.TicketShare
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.cinemas.Cinema
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.models.orders.OrderItem
import listener.ShareTicketCallback
import java.util.Date
import java.util.Locale

class FullTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Defaults to a no-op, so a QR tap before the host assigns a handler does nothing. The click
     * lambda reads this property at tap time, so a handler assigned after binding still takes
     * effect.
     */
    var onBarCodeClickListener: (Order, OrderItem, String) -> Unit = { _, _, _ -> }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.i_full_ticket_view, this)
    }

    fun bindTicket(ticket: OrderItem, order: Order, cinemas: List<Cinema>,pks: String): FullTicketView {

        // Date and time come from the order's first item, not from this ticket. If that item or
        // its sessionDateTime is null, both text views keep their previous content.
        order.items.firstOrNull()?.sessionDateTime?.let { sessionDateTime->
            val sessionDate : Date  = DateUtil.parseUtcDate(sessionDateTime,Locale.getDefault())
            val sessionDateStr : String = DateUtil.formatDayMonthWeek(sessionDate,DateUtil.DAY_MONTH_WEEK_FORMAT,Locale.getDefault())
            val sessionTime : String = DateUtil.formatTime(sessionDate,Locale.getDefault())

            findViewById<TextView>(R.id.ticket_date)?.apply {
                text=sessionDateStr
            }
            findViewById<TextView>(R.id.ticket_time)?.apply {
                text=sessionTime
            }

        }

        val priceTemplate = resources.getString(R.string.price)
        // Integer division by 100 drops the remainder, e.g. a price of 35050 shows as 350.
        val ticketPrice = String.format(priceTemplate, ticket.price.toInt()/100)
        findViewById<TextView>(R.id.priceV).text = ticketPrice
        val cinemaNameTV = findViewById<TextView>(R.id.ticket_cinema_name)
        // An unmatched cinemaVistaId leaves the cinema name empty.
        val orderCinema = cinemas.firstOrNull { cinema -> cinema.vistaApiId == order.cinemaVistaId }
        cinemaNameTV.text = orderCinema?.name

        val filmName = findViewById<TextView>(R.id.ticket_film_name)
        val title = ticket.filmInfo?.title ?: ""
        filmName.text = title

        findViewById<TextView>(R.id.ticket_film_format).text = ticket.allFormatsDisplayString
        findViewById<TextView>(R.id.rowV).text = ticket.row
        findViewById<TextView>(R.id.seatV).text = ticket.seat
        findViewById<TextView>(R.id.hallV).text = ticket.screenNum.toString()
        // The same code is shown as text, encoded into the QR image and passed to
        // onBarCodeClickListener.
        val code = ticket.itemInfo.code
        val codeTextView = findViewById<TextView>(R.id.ticket_code)
        codeTextView.text =  code
        val qrCodeIV = findViewById<ImageView>(R.id.ticket_qr_code)
        QrCodeLoader.loadQrInto(
            qrCodeIV,
            code,
            resources.getDimension(R.dimen.ticket_bar_code_size).toInt()
        )
        // Statuses 10 and -1 keep the QR code unless a refund was requested
        if (order.paymentStatus != 10 && order.paymentStatus != -1) {
            // The QR block is set GONE here, not invisible, so it gives up its space. The notice
            // text depends on whether the order id is among the stored ticket ids.
            findViewById<LinearLayout>(R.id.qr_layout).isVisible = false
            findViewById<TextView>(R.id.i_ticket_order_refunded).isVisible = true
            if(AppPreferences(context).getTicketIds().contains(order.orderId)){
                findViewById<TextView>(R.id.i_ticket_order_refunded).text = resources.getString(R.string.refund_request)
            }else{
                findViewById<TextView>(R.id.i_ticket_order_refunded).text = resources.getString(R.string.order_refund_request_sent)
            }
        }else {
            // Even for these statuses, a stored order id swaps the QR block for the notice.
            // Without a stored id, the block is made visible explicitly, which undoes a hide left
            // over from an earlier bind.
            if(AppPreferences(context).getTicketIds().contains(order.orderId)) {
                findViewById<TextView>(R.id.i_ticket_order_refunded).text =
                    resources.getString(R.string.refund_request)
                findViewById<LinearLayout>(R.id.qr_layout).isVisible = false
                findViewById<TextView>(R.id.i_ticket_order_refunded).isVisible = true
            }else{
                findViewById<LinearLayout>(R.id.qr_layout).isVisible = true
            }
        }
        // Set after the visibility branch, and the listener stays attached even while the block is
        // hidden.
        findViewById<LinearLayout>(R.id.qr_layout).onClick { onBarCodeClickListener(order,ticket,code) }

        findViewById<FrameLayout>(R.id.ticket_share).onClick {
            // The share intent is built only if the context implements ShareTicketCallback.
            Analytics.logEvent(Analytics.shareTicketEvent())
            ((context as? ShareTicketCallback)?.onShareTicket(TicketShare().createTextShareIntent(context, order.pdfUrl)))
        }
        return this
    }

    fun setPriceVisibilityState(isVisible: Boolean){

        // GONE rather than INVISIBLE, so the surrounding layout closes the gap.
        findViewById<CardView>(R.id.priceContainer).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setQrCodeBarVisibilityState(isVisible: Boolean){

        if(isVisible){
            // Toggles order_returned_layout only. The safe call makes this do nothing if the
            // inflated layout lacks that view.
            findViewById<ConstraintLayout>(R.id.order_returned_layout)?.visibility = View.VISIBLE
        }else {
            findViewById<ConstraintLayout>(R.id.order_returned_layout)?.visibility = View.GONE
        }
    }

    fun setShareButtonVisibilityState(isVisible: Boolean){

        if(isVisible){
            findViewById<FrameLayout>(R.id.ticket_share).visibility = View.VISIBLE
        }else {
            findViewById<FrameLayout>(R.id.ticket_share).visibility = View.GONE
        }
    }
}
