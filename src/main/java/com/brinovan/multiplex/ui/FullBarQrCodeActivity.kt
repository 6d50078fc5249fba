/*
 * Shows a ticket for dataSource.order: the first item's film title, the booking number as text,
 * and a QR image of that number requested at size 240. createIntent adds no extras, so the screen
 * shows only whatever order is in dataSource when it opens. Any exception while filling the views
 * becomes a toast.
 */
package com.brinovan.multiplex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.R.id as ViewIds
import app.extensions.showToast
import app.ui.QrCodeLoader
import androidx.appcompat.app.AppCompatDelegate

class FullBarQrCodeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.a_big_bar_qr

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())

        setSupportActionBar(findViewById(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar)?.setTitle(R.string.tickets)



        try {
            // When there is no order, the views keep their layout defaults.
            dataSource.order?.let { order ->
                findViewById<TextView>(ViewIds.qr_dialog_title)?.apply {
                    // Shows an empty title when the order has no items or the film info or title
                    // is missing.
                    text = order.items.firstOrNull()?.filmInfo?.title ?: ""
                }

                findViewById<TextView>(ViewIds.qr_dialog_bar_code_tv)?.apply {
                    text = order.bookingNumber
                }

                findViewById<ImageView>(ViewIds.qr_dialog_bar_code_iv)?.apply {
                    QrCodeLoader.loadQrInto(this, order.bookingNumber, 240)
                }
            }
        } catch (e: Exception) {
            // Shows an empty toast when the exception has no message.
            showToast(e.message ?: "")
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, FullBarQrCodeActivity::class.java)
            return intent
        }
    }

}
