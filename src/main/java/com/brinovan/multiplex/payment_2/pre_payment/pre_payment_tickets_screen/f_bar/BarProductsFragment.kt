/*
 * Lets the user add bar items to a ticket purchase and shows the running total. On view creation
 * it reads the ticket count and price from the shared session, which must be a
 * TicketsWithBarSession; otherwise it shows a toast and posts a back navigation. It then sets up
 * two lists backed by bufferManager, a vertical catalogue and a horizontal list of chosen items,
 * and attaches itself to the injected BarPresenter, routing through the PaymentActivity2 presenter
 * when there is one. showSelectedItems recomputes the total from bufferManager counts and writes
 * it in cents to both the session and the activity intent.
 */
package com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.f_bar

import app.ralvitra.BarPresenter
import app.ralvitra.BarView
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bar.BarItemsAdapter
import app.bar.OrderItemsAdapter
import app.ui.ToastHelper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.network.models.WG2Response
import com.brinovan.multiplex.payment_2.PaymentActivity2
import app.database.AppComponent
import ed.Injectable
import app.booking.BookingDraft
import app.ui.CardSpacingDecoration
import androidx.appcompat.app.AppCompatDelegate
import app.payment.session.SessionHolder
import app.payment.session.TicketsWithBarSession
import com.brinovan.multiplex.payment_2.pre_payment.pre_payment_tickets_screen.interfaces.GlassesResult
import com.brinovan.multiplex.R.id as ViewIds
import javax.inject.Inject

class BarProductsFragment : BaseFragment(), BarView, Injectable, GlassesResult {

    @Inject
    lateinit var presenter: BarPresenter

    /**
     * Set in onViewCreated. It must be non-null before orderItemsAdapter is first used, because
     * the adapter's initializer reads it with !!.
     */
    private var ticketCount: Int? = null

    /**
     * Whole currency units: the session value is divided by 100 with integer division.
     */
    private var ticketPrice: Int? = null

    // кэширование view
    private val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(viewID: Int): View? {
        return viewCache[viewID] ?: view
            ?.findViewById<View>(viewID)
            ?.also { viewCache[viewID] = it }
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    private val barListAdapter: BarItemsAdapter by lazy { BarItemsAdapter(bufferManager, presenter) }
    private val orderItemsAdapter: OrderItemsAdapter by lazy {
        // Built lazily on first use in setupRecyclerViews, so it keeps the ticketCount and
        // ticketPrice values from that moment. The callback removes the item from bufferManager,
        // redraws it in the catalogue and tells the presenter that the selection changed.
        OrderItemsAdapter(bufferManager, ticketCount!!, ticketPrice!!.toString()) { barItem ->
            bufferManager.removeBarItem(barItem)
            showPickedItem(barItem)
            presenter.onChanged()
        }
    }

    override fun showLoading(flag: Boolean) {
        if (flag) context?.let { showLoadingDialog(it) } else dismissLoadingDialog()
    }

    override fun showItems(items: List<BarItem>) {
        orderItemsAdapter.setItems(items)
    }

    override fun showBarItems(products: List<BarItem>){
        barListAdapter.setItems(products)
        // Scrolls the catalogue back to the top only on API level 23.
        if (Build.VERSION.SDK_INT == 23)
            (findCachedView(ViewIds.rvBarList) as RecyclerView).smoothScrollToPosition(0)
    }

    override fun showPickedItem(barItem: BarItem) =
        barListAdapter.refreshItem(barItem)

    override fun showOrderResult(response: WG2Response) {
        // Any success value other than "0" is shown as a booking error.
        if (response.success != "0")
            Toast.makeText(context, "Ошибка бронирования.", Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the default night mode to the value it already has.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())

        try {
            // Both casts throw if the session is not a TicketsWithBarSession; the catch below
            // handles that. Example: 45050 in the session gives ticketPrice 450.
            ticketCount = (SessionHolder.session as TicketsWithBarSession).ticketCount
            ticketPrice = (SessionHolder.session as TicketsWithBarSession).ticketPrice / 100
        } catch (e: Exception) {
            ticketCount = -1
            ticketPrice = 0
            activity?.let { ToastHelper.showToast(it, "Error: ticketCount or ticketPrice is null") }
            // Posting delays the back navigation until after onViewCreated returns; the early
            // return skips list, toolbar and presenter setup.
            Handler().post { navigateBack() }
            return
        }

        setupToolbarTitle()
        setupRecyclerViews()

        // The router and the payment button listener are set only when the host is a
        // PaymentActivity2 whose presenter is not null.
        presenter.attachView(this)
        (activity as? PaymentActivity2)?.presenter?.let { paymentActivity2Presenter ->
            presenter.setRouter(paymentActivity2Presenter)
            (findCachedView(ViewIds.move_to_payment_btn) as AppCompatButton).setOnClickListener { onMoveToPaymentClicked(it) }
        }
    }

    private fun setupRecyclerViews() {
        (findCachedView(ViewIds.rvBarList) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = barListAdapter
        }

        (findCachedView(ViewIds.rv_order_items) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = orderItemsAdapter
            // The decoration is given the adapter that holds the chosen items.
            addItemDecoration(CardSpacingDecoration(orderItemsAdapter))
        }

        orderItemsAdapter.notifyDataSetChanged()
    }

    private fun setupToolbarTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.bar))
    }

    override fun showSelectedItems(items: List<BarItem>) {
        // Starts from a single ticketPrice, or 0 if it is unset. Each item adds priceInCents times
        // its count, divided by 100 in integer math: 250 cents times 3 gives 750 / 100 = 7.
        var totalPrice = ticketPrice ?:0
        // Calculate total price based on selected quantities
        items.forEach { barItem ->
            val quantity = bufferManager.getBarItemCount(barItem)
            totalPrice += barItem.priceInCents * quantity / 100
        }

        (findCachedView(ViewIds.tv_total_price) as TextView).text = String.format(getString(R.string.price), totalPrice)

        // Update the session with the new total price
        val session = SessionHolder.session
        if (session is TicketsWithBarSession) {
            // Stored in cents by multiplying by 100, so cents dropped during the division above
            // are not restored.
            session.totalPriceCents = totalPrice * 100
        }

        // Also placed on the activity intent so it can be read under this key.
        activity?.intent?.putExtra("TICKETS_WITH_BAR_PRICE_CENTS", totalPrice * 100)
    }

    /** переходу к окну оплаты. Кнопка "перейти к оплате". */
    private fun onMoveToPaymentClicked(view: View) {
        // The payment button only asks the presenter to continue; the navigation happens there.
        presenter.showRalviTra()
    }

    private fun navigateBack(){
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Both lists are refreshed from bufferManager on every resume, so changes made on other
        // screens appear when the user returns.
        showItems(bufferManager.barItems)
        showSelectedItems(bufferManager.barItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onPickGlassesClicked() {
        // The order matters: the presenter handles the back step first and then adds the glasses
        // item.
        presenter.onBackPressed()
        presenter.pickGlassesItem()
    }
    override fun onSkipGlassesClicked() {
        // Handles the back step first, then asks the presenter to retry.
        presenter.onBackPressed()
        presenter.retry()
    }
    override fun getLayoutId() = R.layout.f_bar_products


    companion object BarProductsFragmentFactory {

        /**
         * Returns a new fragment with no arguments; all its input comes from the session and from
         * bufferManager.
         */
        fun createInstance(): BarProductsFragment = BarProductsFragment()
    }
}
