/*
 * Shows the ticket payment result, driven by a TicketsPresenter that is attached in onViewCreated
 * and detached in onDestroyView. showOrder swaps the error view for the success view and wires the
 * OK button. showTryAgain does the reverse and registers the fragment as retry listener, so retry
 * taps reach presenter.retry. setJwt stores a token that the wallet save button, set up on every
 * resume, needs before it reacts. On OK the fragment may request calendar permissions and open a
 * new-event screen built from the order; every branch ends in showProgress, either at once or
 * after the calendar activity returns with request code 500.
 */
package com.brinovan.multiplex.payment_2.payment_result.f_pay_res_tickets

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.booking.ShowtimeFilter
import com.bumptech.glide.Glide
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.payment_2.payment_result.base.BaseSuccessPaymentFragment
import com.brinovan.multiplex.views.NotConnectionView
import com.tbruyelle.rxpermissions.RxPermissions
import app.extensions.setOnClick as onClick
import app.database.AppComponent
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import com.brinovan.multiplex.R.id as ViewIds
import tickets.TicketsPresenter
import tickets.TicketsView
import app.ui.AppPreferences
import app.ui.DateUtil
import app.ui.OrderMapper
import app.ui.applySchedulers

class PaymentResultTicketsFragment : BaseSuccessPaymentFragment<TicketsPresenter>(), TicketsView,
    NotConnectionView.RetryListener {
    companion object Factory {
        fun create(): PaymentResultTicketsFragment {
            return PaymentResultTicketsFragment()
        }
    }

    @Inject
    lateinit var presenter: TicketsPresenter

    override fun getLayoutId() = R.layout.f_success_payment_ticket_order

    override fun onRetry() {
        presenter.retry()
    }

    /**
     * Stays empty until the presenter calls setJwt; while it is empty, the save button ignores
     * taps.
     */
    private var jwt = ""

    @SuppressLint("MissingPermission")
    private fun buildCalendarIntent(bookingNumberObject: Order): Intent {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = "vnd.android.cursor.item/event"
        val description = StringBuilder()
        description.append(
                "${getString(R.string.order_number)} ${bookingNumberObject.bookingNumber}\n"
        )
        description.append(
                "${AppPreferences(requireContext()).cinema.name}, зал ${bookingNumberObject.items.first().screenNum}"
        )
        OrderMapper.getTicketItems(bookingNumberObject).forEach {
            description.append(
                    "\nРяд ${it.row} , ${getString(R.string.ticket_seat)} ${it.seat}"
            )
        }

        // The title quotes the film title of the first ticket item.
        intent.putExtra(
            CalendarContract.Events.TITLE,
            "${getString(R.string.ticket_film)}:\"${
                OrderMapper.getTicketItems(bookingNumberObject).firstOrNull()?.filmInfo?.title
            }\""
        )
        intent.putExtra(
            CalendarContract.Events.DESCRIPTION,
            description.toString()
        )
        // The start time comes from the first item's session time, parsed as UTC.
        val startTime: Calendar = Calendar.getInstance()
        startTime.setTime(
            DateUtil.parseUtcDate(
                bookingNumberObject.items.first().sessionDateTime,
                Locale.getDefault()
            )
        )

        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            startTime.timeInMillis
        )
        // The end time is the start plus the film's duration and 10 minutes. For example, a
        // 120-minute film at 19:00 ends at 21:10. With no selected film, the end equals the start.
        bufferManager.selectedFilm?.let {
            startTime.add(Calendar.MINUTE, it.duration + 10)
        }
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            startTime.timeInMillis
        )
        return intent
    }

    private fun setupGooglePayButton() {
        requireView().findViewById<AppCompatImageView>(ViewIds.save_to_gpay_button)
            .setImageResource(R.drawable.ic_savetogooglepay_ukrainian_dark)
        requireView().findViewById<AppCompatImageView>(ViewIds.save_to_gpay_button)
            .onClick {
                // The token is appended as the last path segment of the save URL.
                if (jwt.isNotEmpty()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://pay.google.com/gp/v/save/${jwt}")
                        )
                    )
                }
            }
    }

    override fun showFinalError() {
        // With no attached context nothing is shown.
        context?.getString(R.string.chercass_alert)?.let {
            showMessage(it)
        }
    }

    override fun showTryAgain() {
        // Registering this fragment as listener routes the view's retry to onRetry and then to
        // presenter.retry.
        requireView().findViewById<NotConnectionView>(ViewIds.error_view).apply {
            this.setListener(this@PaymentResultTicketsFragment)
            this.setText(R.string.payment_error)
            this.visibility = View.VISIBLE
        }

        requireView().findViewById<ConstraintLayout>(ViewIds.success_view).apply {
            this.visibility = View.GONE
        }
    }

    override fun setJwt(jwt: String) {
        this.jwt = jwt
    }

    override fun showOrder(order: Order) {
        requireView().findViewById<NotConnectionView>(ViewIds.error_view).visibility =
                View.GONE
        requireView().findViewById<ConstraintLayout>(ViewIds.success_view).visibility =
                View.VISIBLE

        // The app is told that payment started before any calendar step, and only if the
        // application context is a MultiplexApp.
        requireView().findViewById<Button>(ViewIds.ok_button).onClick {
            (context?.applicationContext as? MultiplexApp)?.onPaymentStarted()
            // If the checkbox is ticked, ask for calendar access and open the new-event screen
            if (requireView().findViewById<CheckBox>(ViewIds.checkbox_view)
                            ?.isChecked == true
            ) {
                // The emitted value is true only when both calendar permissions are granted.
                RxPermissions.getInstance(requireContext())
                        .request(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                        )
                        .applySchedulers()
                        .subscribe({
                            if (it) {
                                try {
                                    // The request code 500 is matched in onActivityResult. If
                                    // starting the activity or building the intent throws,
                                    // showProgress runs at once instead.
                                    startActivityForResult(buildCalendarIntent(order), 500)
                                } catch (e: Exception) {
                                    showProgress()
                                }

                            } else {
                                showProgress()

                            }
                        }, {
                            // A failed permission stream also ends in showProgress, so every path
                            // from OK reaches it.
                            showProgress()
                        })

            } else {
                showProgress()

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so showProgress runs whether the event was saved or
        // cancelled.
        if (requestCode == 500) showProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attach in onViewCreated.
        presenter.detach()

    }

    override fun onResume() {
        super.onResume()
        // The button and the GIF are set up again on every resume, after the view exists.
        setupGooglePayButton()
        Glide.with(this).asGif()
            .load(R.drawable.tickets_animation)
            .into(requireView().findViewById<AppCompatImageView>(ViewIds.ticketsAnimation))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }
}
