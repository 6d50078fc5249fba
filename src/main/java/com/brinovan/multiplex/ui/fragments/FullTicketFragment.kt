/*
 * Shows one ticket from the shared order in `dataSource`, chosen by the "index" argument that
 * `newInstance` stores. `onViewCreated` maps the order into ticket items, picks the one at that
 * index and binds it to `ticketView` with the first pkpass URL. A bar code tap rebuilds
 * `dataSource.orderItems` from the tapped order, then opens `FullQrCodeActivity` at the matching
 * item's position. `dataSource.order` must already be set when the view is created, or nothing is
 * bound.
 */
package com.brinovan.multiplex.ui.fragments

import android.os.Bundle
import android.view.View
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.ui.FullQrCodeActivity
import app.ui.Analytics
import app.ui.OrderMapper
import kotlinx.android.synthetic.main.full_ticket_fragment_layout.*

class FullTicketFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.full_ticket_fragment_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments nothing is bound; if "index" is absent, `getInt` yields 0, the first
        // ticket.
        arguments?.let { args ->
            val index = args.getInt("index")
            dataSource.order?.let { order ->
                val ticketItem = OrderMapper.getTicketItems(order)[index]
                // Gives an empty string when the order has no pkpass URLs or the list is empty,
                // otherwise the first URL.
                val pkPassUrl = dataSource.order?.pkpassUrls.takeIf {
                    it.isNullOrEmpty().not()
                }?.firstOrNull() ?: ""
                ticketView.bindTicket(
                    ticketItem,
                    dataSource.order!!,
                    dataSource.cinemas,
                    pkPassUrl
                )
                // The handler replaces the shared `orderItems` contents before searching, so the
                // position it computes matches the list the QR screen will read.
                ticketView
                    .onBarCodeClickListener = { order, ticket, barCode ->
                        Analytics.let {
                            it.track(it.currentEvent())
                        }
                        dataSource.orderItems.clear()
                        dataSource.orderItems.addAll(OrderMapper.getTicketItems(order))

                        try {
                            // -1 when no ticket carries the clicked bar code
                            val index = dataSource.orderItems.indexOf(dataSource.orderItems.firstOrNull {
                                // Tickets are matched by `itemInfo.code`, and the first match wins
                                // if codes repeat.
                                it.itemInfo.code == barCode
                            })

                            val intent = FullQrCodeActivity.createIntent(
                                requireContext(),
                                ticket.filmInfo?.title ?: "",
                                index
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
        }
    }

    companion object {

        fun newInstance(selectedTicketItem: Int): FullTicketFragment {
            return FullTicketFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", selectedTicketItem)
                }
            }
        }
    }
}
