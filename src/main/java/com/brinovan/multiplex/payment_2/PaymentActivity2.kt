/*
 * Hosts the payment flow: creation sets up the toolbar, shows a 450-second countdown, injects
 * OrdersApiClient and, on a fresh start only, has PaymentNavigator begin payment. When the
 * countdown finishes, the timeout goes to the presenter; cancelTimer stops and hides it, including
 * on destroy. Back and toolbar presses close the screen only if the presenter agrees.
 */
package com.brinovan.multiplex.payment_2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import app.payment.session.PaymentNavigator
import listeners.PaymentListener
import com.brinovan.multiplex.R.id as ViewIds
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject

class PaymentActivity2 : BaseActivity(), PaymentListener {

    @Inject
    lateinit var ordersApi: OrdersApiClient

    val presenter: PaymentNavigator by lazy { PaymentNavigator(this) }

    override fun getLayoutId(): Int { return R.layout.activity_payment_2 }

    var timer: CountDownTimer? = null
        private set

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(R.string.payment)
        setSupportActionBar(toolbar)
        // Ticks every 1000 ms until the 450,000 ms run out.
        startTimer(450_000L /* 7 минут 30 секунд*/)
    }

    private fun startTimer(time: Long){
        val timer = findViewById<LinearLayout>(ViewIds.timer)
        timer.visibility = View.VISIBLE
        // onFinish reaches the activity only through this weak reference, so its calls are skipped
        // once get() returns null.
        val reference = WeakReference<PaymentActivity2>(this)
        this.timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val tv: TextView? = findViewById(ViewIds.tv_timer)
                // оставшееся время, а не время суток: без сдвига часового пояса
                val format = SimpleDateFormat("mm:ss")
                format.timeZone = TimeZone.getTimeZone("UTC")
                // Prints the remaining time, e.g. 449,000 ms gives "07:29"; nothing is shown if
                // the text view is missing.
                tv?.text = format.format(millisUntilFinished)
            }
            override fun onFinish() {
                        reference.get()?.presenter?.handleTimeout()
                        reference.get()?.timer?.cancel()
            }
        }.start()
    }

    /**
     * Clearing the field turns any later cancelTimer call into a no-op for the timer.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
        val timerView = findViewById<LinearLayout>(ViewIds.timer)
        timerView.visibility = View.GONE
    }

    override fun startPayment() {
        presenter.startPayment(ordersApi)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // Injection must precede startPayment, since ordersApi is lateinit and reading it earlier
        // throws.
        MultiplexApp.getAppComponent().inject(this)
        // A saved bundle means recreation, so payment is not started a second time.
        if(savedInstanceState == null) {
            presenter.startPayment(ordersApi)
        }
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is passed on, to whatever fragment sits in fragmentContainer; a
        // missing manager or fragment drops it.
        if (requestCode == 5445) {
            val fragment = presenter.getFragmentManager()?.findFragmentById(R.id.fragmentContainer)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is handled as a back press.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The activity closes only when handleBack returns true.
        if (presenter.handleBack()) {
            super.onBackPressed()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, PaymentActivity2::class.java)
            return intent
        }
    }

}
