/*
 * Opens the order held by the data source and picks the content by the order's kind. A
 * delivery-in-hall order shows only the kitchen fragment; any other order shows its tickets, with
 * tabs to its bar items when it has any. With no order the screen closes at once.
 */
package com.brinovan.multiplex.a_tickets

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import app.ui.OrderMapper
import app.ui.replaceFragment
import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_tickets.f_bar_params.BarParamsFragment
import com.brinovan.multiplex.a_tickets.f_kitchen_params.KitchenOrderParamsFragment
import com.brinovan.multiplex.a_tickets.f_tickets_parameters.TicketsParamsFragment
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.R.id as ViewIds

/** The order opened in my tickets: its tickets and bar items in two tabs, or its kitchen order. */
class OrderDetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.a_tickets

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // finish is called and onCreate returns before anything else is set up.
        val order = dataSource.order ?: return finish()
        title = OrderMapper.getOrderTitle(this, order)

        if (OrderMapper.getOrderType(order) == OrderMapper.OrderKind.DELIVERY_IN_HALL) {
            findViewById<View>(ViewIds.order_history_tabs).isVisible = false
            if (savedInstanceState == null) {
                supportFragmentManager.replaceFragment(ViewIds.contentFrame, KitchenOrderParamsFragment.newInstance())
            }
            return
        }

        // Tabs appear only when there are bar items; otherwise the tickets fragment fills the
        // screen with no tabs.
        val hasBar = OrderMapper.getConcessionItems(order).isNotEmpty()
        findViewById<View>(ViewIds.order_history_tabs).isVisible = hasBar
        findViewById<View>(ViewIds.tabTickets).apply {
            isVisible = hasBar
            // Each tap replaces the content with a new fragment, even when that tab is already
            // shown.
            setOnClickListener {
                supportFragmentManager.replaceFragment(ViewIds.contentFrame, TicketsParamsFragment.newInstance())
            }
        }
        findViewById<View>(ViewIds.tabBar).apply {
            isVisible = hasBar
            setOnClickListener {
                supportFragmentManager.replaceFragment(ViewIds.contentFrame, BarParamsFragment.newInstance())
            }
        }
        // This runs only on the first creation; after recreation the fragment manager restores
        // whichever tab was shown.
        if (savedInstanceState == null) {
            supportFragmentManager.replaceFragment(ViewIds.contentFrame, TicketsParamsFragment.newInstance())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
