/*
 * Shows one order's bar purchases as a ticket card. Construction inflates the layout and attaches
 * a lazily created ConcessionAdapter to the RecyclerView. bindOrder then fills the list and the
 * total, looks up the cinema name, draws a QR code from the booking number and wires the share and
 * QR taps. It finishes by choosing between the QR block and a refund notice from the payment
 * status and the ticket ids stored in AppPreferences.
 */
package com.brinovan.multiplex.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppPreferences
import app.ui.Analytics
import app.ui.OrderMapper
import app.ui.QrCodeLoader
import app.ui.TicketShare
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.cinemas.Cinema
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.ui.FullBarQrCodeActivity
import concessions.ConcessionAdapter
import listener.ShareTicketCallback

class FullTicketBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Created on first access inside initView, so the RecyclerView and bindOrder share this one
     * adapter instance.
     */
    private val concessionAdapter by lazy { ConcessionAdapter() }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflates into this view itself, so every findViewById call in bindOrder searches this
        // layout.
        inflate(context, R.layout.i_full_ticket_bar_view, this)

        val barRV = findViewById<RecyclerView>(R.id.rvBarItems)
        barRV.layoutManager = LinearLayoutManager(context)
        barRV.adapter = concessionAdapter
    }

    fun bindOrder(order: Order, cinemas: List<Cinema>): FullTicketBarView {
        val concessionItems = OrderMapper.getConcessionItems(order)
        // Summed as a Long from each item's priceInOrder and put into the price template as is,
        // e.g. items priced 150 and 250 give 400.
        var totalPrice = 0L
        concessionItems.forEach { totalPrice += it.priceInOrder.toLong() }
        concessionAdapter.setItems(concessionItems)
        findViewById<TextView>(R.id.bar_items_price).text = String.format(resources.getString(R.string.price), totalPrice)
        val cinemaNameTV = findViewById<TextView>(R.id.ticket_cinema_name)
        // When no cinema's vistaApiId matches, the name is null and the text view shows nothing.
        val orderCinema = cinemas.firstOrNull { cinema -> cinema.vistaApiId == order.cinemaVistaId }
        cinemaNameTV.text = orderCinema?.name
        findViewById<TextView>(R.id.ticket_code).text = order.bookingNumber
        val qrCodeIV = findViewById<ImageView>(R.id.ticket_qr_code)
        QrCodeLoader.loadQrInto(
            qrCodeIV,
            order.bookingNumber,
            resources.getDimension(R.dimen.ticket_bar_code_size).toInt()
        )
        findViewById<FrameLayout>(R.id.ticket_share).onClick {
            // The share intent is built only when the hosting context implements
            // ShareTicketCallback, because of the safe call; the analytics event is logged either
            // way.
            Analytics.logEvent(Analytics.shareBarOrderEvent())
            ((context as? ShareTicketCallback)?.onShareBarOrder(TicketShare().createTextShareIntent(context, order.pdfUrl)))
        }
        findViewById<LinearLayout>(R.id.qr_layout).onClick {
            Analytics.logEvent(Analytics.showQrEvent())
            context?.startActivity(FullBarQrCodeActivity.createIntent(context))
        }
            // Shown by default. The status branch below may then hide it with isInvisible, which
            // keeps its space in the layout.
            findViewById<LinearLayout>(R.id.qr_layout).isVisible = true

            // Status 10 keeps the QR code unless a refund was requested
            if (order.paymentStatus == 10) {
                if(AppPreferences(context).getTicketIds().contains(order.orderId)){
                    findViewById<TextView>(R.id.i_order_refunded).text = resources.getString(R.string.refund_request)
                    findViewById<LinearLayout>(R.id.qr_layout).isInvisible = true
                    findViewById<TextView>(R.id.i_order_refunded).isVisible = true
                }else{
                    findViewById<LinearLayout>(R.id.qr_layout).isVisible = true

                }
            } else {
                // Any status other than 10 hides the QR block and shows the notice. Its text
                // depends on whether the order id is among the stored ticket ids.
                findViewById<LinearLayout>(R.id.qr_layout).isInvisible = true
                findViewById<TextView>(R.id.i_order_refunded).isVisible = true
                if(AppPreferences(context).getTicketIds().contains(order.orderId)){
                    findViewById<TextView>(R.id.i_order_refunded).text = resources.getString(R.string.refund_request)
                }else{
                    findViewById<TextView>(R.id.i_order_refunded).text = resources.getString(R.string.order_refund_request_sent)
                }
            }
        invalidate()
        return this
    }
}
