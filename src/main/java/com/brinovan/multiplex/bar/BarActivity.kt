/*
 * Hosts the bar ordering flow. On first creation it clears previously chosen concession items,
 * shows the bar menu, and then may swap in a warning or a delivery promo, depending on the session
 * time and a stored preference. Each later replacement into contentFrame covers the earlier one,
 * so the last condition that holds decides which screen is shown. Any exception during this setup,
 * such as a missing order or an order without ticket items, is shown as a toast and closes the
 * activity.
 */
package com.brinovan.multiplex.bar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.brinovan.multiplex.R
import com.brinovan.multiplex.bar.bar_menu.BarMenuFragment
import com.brinovan.multiplex.bar.delivery_promo.DeliveryPromoFragment
import com.brinovan.multiplex.bar.warning_screen.BarWarningFragment
import com.brinovan.multiplex.base.BaseActivity
import app.ui.ToastHelper
import com.brinovan.multiplex.R.id as ViewIds
import app.ui.AppPreferences
import app.ui.DateUtil
import app.ui.OrderMapper
import app.ui.replaceAnimated
import app.ui.replaceFragment
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class BarActivity: BaseActivity() {

    private val presenter: AppPreferences by lazy { AppPreferences(this) }

    override fun getLayoutId() = R.layout.a_bar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.apply {
            setTitle(getString(R.string.bar_order))
        }
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragments, and the chosen items are left as they were.
        if (savedInstanceState == null) {
            bufferManager.concessionItems.clear()
            try {
                replaceFragment(
                    supportFragmentManager,
                    R.id.contentFrame,
                    BarMenuFragment.newInstance()
                )

                val now  = Date()
                // Compares now with the start of the first ticket's session, in minutes. order!!
                // throws if there is no order, and first() throws if the order has no ticket
                // items; both fall through to the catch below.
                val diff = DateUtil.diffTime(now,
                    DateUtil.parseUtcDate(
                        OrderMapper.getTicketItems(bufferManager.order!!).first().sessionDateTime,
                        Locale.getDefault()
                    ), TimeUnit.MINUTES
                )
                // Below -30 minutes the wrong cinema or time warning is shown instead of the menu.
                if (diff < -30L) {
                    replaceFragment(supportFragmentManager, R.id.contentFrame,
                        BarWarningFragment.newInstance(BarWarningFragment.Companion.WarningType.INCORRECT_CINEMA_OR_TIME_INTERVAL))
                } else if ((OrderMapper.getTicketItems(bufferManager.order!!).firstOrNull()?.filmInfo?.runTime ?: 0) - diff < 30L) {
                    replaceAnimated(supportFragmentManager, R.id.contentFrame,
                        BarWarningFragment.newInstance(BarWarningFragment.Companion.WarningType.LESS_30))
                }

                // Checked after the warnings, so when the promo is needed it covers whichever
                // screen came before it.
                if (presenter.isBarDeliveryPromoNeeded()) {
                    replaceAnimated(
                        supportFragmentManager,
                        R.id.contentFrame,
                        DeliveryPromoFragment.newInstance()
                    )
                }
            } catch (e: Exception) {
                // If the exception has no message, toString() on the null message shows the text
                // "null".
                ToastHelper.show(this, e.message.toString())
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only home, triggers back navigation before the default handling.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {

        fun createIntent(context: Context, keyAddToOrderId: String? = null) =
            Intent(context, BarActivity::class.java).apply {
                // The extra is added only when an id is given; otherwise the intent carries no
                // such key.
                keyAddToOrderId?.let {
                    putExtra("KEY_ARG_ADD_TO_ORDER_ID", keyAddToOrderId)
                }
        }
    }
}
