package com.brinovan.multiplex.a_payment

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import app.extensions.setOnClick as onClick

/**
 * Shown when the time to pay an order has run out; the repeat button leads back to the seats.
 */
class PurchaseTimeoutActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.a_purchase_time_out_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<AppCompatButton>(R.id.repeat_button).onClick {
            finish()
        }
    }
}
