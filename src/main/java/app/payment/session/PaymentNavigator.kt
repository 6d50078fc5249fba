/*
 * Routes PaymentActivity2 between its payment screens. startPayment reads the current session from
 * SessionHolder and shows the first screen for its type, while other methods either swap screens
 * in fragmentContainer, show or remove popups over the whole content area, or leave the activity.
 * Every fragment change goes through the activity's support FragmentManager, reached through a
 * weak reference, so calls do nothing once the activity has been collected. For ticket sessions
 * with a bar, bar products load asynchronously and BarItemsCallback chooses the next screen when
 * they arrive.
 */
package app.payment.session

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.cinema.CinemaPagerAdapter
import app.events.EventBus
import app.events.ReturnToMainEvent
import app.ralvitra.BarRouter
import app.logging.FileLogger
import app.ui.KeyboardUtils
import app.ui.replaceFragment
import app.ui.replacePopupAnimated
import com.facebook.R
import com.brinovan.multiplex.R as AppR
import com.brinovan.multiplex.a_payment.PurchaseTimeoutActivity
import com.brinovan.multiplex.f_payment_tickets.PaymentTicketsOrderFragment
import com.brinovan.multiplex.main.MainActivity
import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.network.api_client.OrdersApiClient
import com.brinovan.multiplex.network.models.info.Session
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.payment_2.payment_process.OrderPaymentFragment
import com.brinovan.multiplex.payment_2.payment_result.base.BaseSuccessPaymentFragment
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_delivery_in_hall.PaymentResultDeliveryInHallFragment
import com.brinovan.multiplex.payment_2.payment_result.f_pay_res_tickets.PaymentResultTicketsFragment
import com.brinovan.multiplex.payment_2.pre_payment.f_payment_with_food_order.PaymentFoodOrderFragment
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.f_bar.BarProductsFragment
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.glasses_imax.GlassesImaxFragment
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.glasses_promo.RalviTraFragment
import java.lang.ref.WeakReference

/**
 * Helper for navigation between fragments of PaymentActivity
 */
class PaymentNavigator(activity: PaymentActivity2) : BarRouter {
    /**
     * Tag used only for the FileLogger entry written at the start of startPayment.
     */
    private val TAG = PaymentNavigator::class.java.simpleName
    /**
     * Held weakly so the navigator does not keep the activity alive, and every method checks get()
     * before acting.
     */
    private val activityRef: WeakReference<PaymentActivity2> = WeakReference(activity)

    /**
     * Popup is added over android.R.id.content, not fragmentContainer. Its target is the fragment
     * tagged with BarProductsFragment's simple class name, which may be null when no fragment has
     * that tag, and the request code is -1.
     */
    override fun openGlassesSelection() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            val fragment = GlassesImaxFragment.create()
            val parentFragment = getFragmentManager()?.findFragmentByTag(BarProductsFragment::class.java.simpleName)
            fragment.setTargetFragment(parentFragment, -1)
            replacePopupAnimated(fragmentManager, android.R.id.content, fragment)
        }
    }

    /**
     * Same steps as openGlassesSelection, with RalviTraFragment as the popup.
     */
    override fun openRalviTra() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            val fragment = RalviTraFragment.create()
            val parentFragment = getFragmentManager()?.findFragmentByTag(BarProductsFragment::class.java.simpleName)
            fragment.setTargetFragment(parentFragment, -1)
            replacePopupAnimated(fragmentManager, android.R.id.content, fragment)
        }
    }

    /**
     * Removes the top fragment in android.R.id.content only when it is one of the two popups
     * opened above. For any other fragment, or when the area is empty, nothing happens.
     */
    override fun goBack() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            val popupFragment = fragmentManager.findFragmentById(android.R.id.content)
            if (popupFragment != null &&
                (popupFragment is RalviTraFragment || popupFragment is GlassesImaxFragment)) {
                getFragmentManager()?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.abc_popup_enter,
                        R.anim.abc_popup_exit,
                        R.anim.abc_popup_enter,
                        R.anim.abc_popup_exit)
                    ?.remove(popupFragment)
                    ?.commit()
            }
        }
    }

    /**
     * Shows the same fragment as showTicketsOrder, but through the animated popup replace.
     */
    override fun openSuccessScreen() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            replacePopupAnimated(fragmentManager, AppR.id.fragmentContainer, PaymentTicketsOrderFragment.newInstance())
        }
    }

    /**
     * Returns null once the activity is gone, and each caller treats null as "do nothing".
     */
    fun getFragmentManager(): FragmentManager? {
        return activityRef.get()?.supportFragmentManager
    }

    /**
     * Returns true only for screens not listed below, leaving the caller to act. The three listed
     * screens handle back here and return false, for example OrderPaymentFragment finishes the
     * activity itself.
     */
    fun handleBack(): Boolean {
        val fragment = getFragmentManager()?.findFragmentById(AppR.id.fragmentContainer)
        var shouldFinishPaymentActivity = false

        when (fragment) {
            is OrderPaymentFragment -> {
                activityRef.get()?.finish()
            }
            is PaymentResultDeliveryInHallFragment -> {
                this.returnToMain()
            }
            is PaymentResultTicketsFragment -> {
                this.returnToMain()
            }
            else -> {
                shouldFinishPaymentActivity = true
            }
        }
        return shouldFinishPaymentActivity
    }

    /**
     * Replaces fragmentContainer with the bar products screen. It is reached from BarItemsCallback
     * when the loaded bar list is not empty.
     */
    fun showBarProducts() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            replaceFragment(
                fragmentManager,
                AppR.id.fragmentContainer,
                BarProductsFragment.createInstance()
            )
        }
    }

    fun showFoodOrder() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            replaceFragment(
                fragmentManager,
                AppR.id.fragmentContainer,
                PaymentFoodOrderFragment.createInstance()
            )
        }
    }

    /**
     * Passes CinemaPagerAdapter.pageCount as page_index. CLEAR_TOP makes an existing MainActivity
     * come forward with the activities above it removed. ReturnToMainEvent is posted before this
     * activity finishes.
     */
    fun returnToMain() {
        activityRef.get()?.let { context ->
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("page_index", CinemaPagerAdapter.pageCount)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)

            EventBus.post(ReturnToMainEvent())
            context.finish()
        }
    }

    fun returnToOrder() {
        activityRef.get()?.finish()
    }

    /**
     * Replaces fragmentContainer with the payment process screen. Back from this screen finishes
     * the activity, see handleBack.
     */
    fun showOrderPayment() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            replaceFragment(
                fragmentManager,
                AppR.id.fragmentContainer,
                OrderPaymentFragment.create()
            )
        }
    }

    /**
     * The activity's timer is cancelled first, even when the fragment manager later turns out to
     * be null. Both ticket session types map to the tickets result screen, and any other session
     * value throws before anything is shown.
     */
    fun showPaymentResult() {
        activityRef.get()?.cancelTimer()
        val paymentSession = SessionHolder.session
        val fragment: BaseSuccessPaymentFragment<*> = when (paymentSession) {
            is DeliveryInHallSession ->
                PaymentResultDeliveryInHallFragment.create()
            is TicketsSession ->
                PaymentResultTicketsFragment.create()
            is TicketsWithBarSession->
                PaymentResultTicketsFragment.create()

            else ->
                throw NullPointerException("showPaymentResultFragment->CurrentPaymentSession.currentSession")
        }
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            replaceFragment(fragmentManager, AppR.id.fragmentContainer, fragment)
        }
    }

    /**
     * The session is reset before PurchaseTimeoutActivity starts, so the timeout screen and later
     * flows do not see the old session.
     */
    fun handleTimeout() {
        activityRef.get()?.let { context ->
            SessionHolder.resetSession()
            val intent = Intent(context, PurchaseTimeoutActivity::class.java)
            context.startActivity(intent)
            context.finish()
        }
    }

    fun showTicketsOrder() {
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            replaceFragment(
                fragmentManager,
                AppR.id.fragmentContainer,
                PaymentTicketsOrderFragment.newInstance()
            )
        }
    }

    /**
     * Each session type gets its own first screen. A session matching none of the branches does
     * nothing. For TicketsWithBarSession nothing happens when api is null, when requireCurrent
     * returns null, or when either step of building the request returns null.
     */
    fun startPayment(api: OrdersApiClient? = null) {
        FileLogger.log(TAG, "StartPaymentSession: ${SessionHolder.session}")
        val session = SessionHolder.session

        when {
            session is DeliveryInHallSession -> {
                showFoodOrder()
            }

            session is TicketsSession -> {
                showTicketsOrder()
            }

            session is TicketsWithBarSession -> {
                val sessionTemp = TicketsWithBarSession.requireCurrent()
                if ((sessionTemp != null) && (api != null)) {

                    val barProducts = api.getBarProducts(
                        sessionTemp.getOrderId(),
                        sessionTemp.sessionId
                    )
                    if (barProducts != null) {
                        // Returns null in some cases, and then no request is subscribed.
                        val observable = KeyboardUtils.applySchedulers(barProducts)
                        if (observable != null) {
                            val handler = BarItemsCallback(sessionTemp)
                            // A failed load is passed on as an empty list, so errors lead to the
                            // same screens as a bar with no products.
                            observable.subscribe({ barItems -> handler(barItems)
                            }, { handler(emptyList()) })
                        }
                    }
                }
            }

            // With no active session, a long toast is shown and the activity finishes, so no
            // payment screen is opened.
            session is NoActiveSession -> {
                // fail session
                activityRef.get()?.let { context ->
                    Toast.makeText(
                        context,
                        "No active payment session",
                        Toast.LENGTH_LONG
                    ).show()
                    context.finish()
                }
            }
        }
    }

    companion object {
        // True for 3D sessions in IMAX or LASER format
        private fun matchesSessionFormat(session: Session): Boolean {
            // Sessions without an attribute list never match.
            val attributes = session.attributes ?: return false

            // Uses a substring test on attribute names, so one attribute named "IMAX 3D" satisfies
            // both the IMAX and the 3D check.
            fun hasAttribute(name: String): Boolean =
                attributes.any { it.name.contains(name) }

            return (hasAttribute("IMAX") && hasAttribute("3D")) ||
                   (hasAttribute("LASER") && hasAttribute("3D"))
        }
    }

    /**
     * Written as a function object so the same instance can serve as both the success callback and
     * the error callback. It is an inner class so it can call the navigator's screen methods.
     */
    private inner class BarItemsCallback(private val session: TicketsWithBarSession) : (List<BarItem>) -> Unit {
        override fun invoke(barItems: List<BarItem>) {
            onBarItemsLoaded(barItems)
        }

        /**
         * An empty list leads to glasses selection when the session's info matches the IMAX or
         * LASER 3D test, and to the tickets order otherwise. For example, no bar items and
         * attributes "IMAX" and "3D" open the glasses popup, while any non-empty list shows bar
         * products.
         */
        fun onBarItemsLoaded(barItems: List<BarItem>) {
            if (barItems.isEmpty()) {
                if (matchesSessionFormat(session.getInfoSession())) {
                    openGlassesSelection()
                } else {
                    showTicketsOrder()
                }
            } else {
                showBarProducts()
            }
        }
    }
}
