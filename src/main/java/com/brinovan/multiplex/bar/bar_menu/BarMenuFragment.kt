/*
 * Displays the bar menu and the current order as two lists and serves as the view for a
 * VelbeZaPresenter. The presenter is injected, set as the listener of both adapters, attached in
 * onViewCreated and detached in onDestroyView. User actions call into it: pull to refresh calls
 * load, and the payment button calls submitOrder. The presenter answers through the VelbeZaView
 * callbacks with tabs, items, totals and refresh and submit states. reset is called only on first
 * creation, so after recreation the presenter keeps what it holds, and a finished submit opens the
 * payment screen.
 */
package com.brinovan.multiplex.bar.bar_menu

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.velbeza.VelbeZaPresenter
import app.velbeza.VelbeZaView
import app.database.AppComponent
import app.ui.ToastHelper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.bar.bar_menu.common.BarMenuAdapter
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaItem
import com.brinovan.multiplex.models.in_seat_delivery.VelbeZaTab
import com.brinovan.multiplex.payment_2.PaymentActivity2
import javax.inject.Inject
import orders.OrderAdapter
import com.brinovan.multiplex.R.id as ViewIds

class BarMenuFragment: BaseFragment(), VelbeZaView {

    override fun getLayoutId() = R.layout.f_bar_menu

    @Inject
    lateinit var presenter: VelbeZaPresenter

    /**
     * Lazy, so presenter is read only on first use; using the adapter before injection would fail
     * on the uninitialized lateinit.
     */
    private val menuAdapter by lazy { BarMenuAdapter().apply { setListener(presenter) } }

    private val orderAdapter by lazy { OrderAdapter().apply { setPresenter(presenter) } }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts with the spinner off; onResume syncs it with the presenter's actual state.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swrBarMenu).isRefreshing = false

        requireView().findViewById<RecyclerView>(ViewIds.rvBarMenu)
            .apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = menuAdapter
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvBarOrder)
            .apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderAdapter
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swrBarMenu).setOnRefreshListener {
            onRefresh()
        }
        if (savedInstanceState == null) {
            presenter.reset()
        }
        // Attached before load so that results from load can reach this view.
        presenter.attach(this)
        presenter.load()
    }

    override fun onResume() {
        super.onResume()

        // Brings the spinner in line with the presenter, which may have changed state while the
        // fragment was not resumed.
        changeRefreshState(presenter.isRefreshing)

        // Set again on each resume; the new listener replaces the previous one.
        requireView().findViewById<AppCompatButton>(ViewIds.move_to_payment_btn).setOnClickListener {
            onPaymentButtonClick(it)
        }
    }

    override fun onDestroyView() {
        // Detached before the view is torn down so the presenter stops calling into it.
        presenter.detach()
        super.onDestroyView()
    }

    private fun onPaymentButtonClick(view: View) {
        presenter.submitOrder()
    }

    private fun onRefresh() {
        presenter.load()
    }

    /**
     * [VelbeZaView].
     */

    @SuppressLint("StringFormatMatches")
    override fun showTotal(total: Long) {
        view?.findViewById<ConstraintLayout>(ViewIds.sumInfoContainer)?.clearAnimation()

            // A zero total fades the summary out, then hides it and disables the payment button.
            // Any other total fades the summary in, shows the price when the fade starts and
            // enables the button when it ends.
            if (total == 0L) {
                requireView().findViewById<ConstraintLayout>(ViewIds.sumInfoContainer).animate()
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            view?.findViewById<ConstraintLayout>(ViewIds.sumInfoContainer)?.visibility =
                                View.GONE

                            view?.findViewById<AppCompatButton>(ViewIds.move_to_payment_btn)?.isEnabled = false
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {

                        }
                    })
                    .alpha(0f)
                    .start()
            } else {
                requireView().findViewById<ConstraintLayout>(ViewIds.sumInfoContainer).animate()
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {

                            view?.findViewById<AppCompatButton>(ViewIds.move_to_payment_btn)?.isEnabled = true

                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationStart(animation: Animator) {
                            view?.findViewById<ConstraintLayout>(ViewIds.sumInfoContainer)?.visibility =
                                View.VISIBLE

                            // Integer division drops the remainder, so a total of 12345 is shown
                            // as 123.
                            view?.findViewById<TextView>(ViewIds.tvOrderPrice)?.text =
                                getString(R.string.price).format(total / 100)

                        }

                    })
                    .alpha(1f)
                    .start()
            }
    }

    override fun removeItem(item: VelbeZaItem) {
        menuAdapter.refreshItem(item)
    }

    override fun onSubmitComplete() {
        // Nothing starts if the fragment is no longer attached to an activity.
        activity?.startActivity(PaymentActivity2.createIntent(activity ?: return))
    }

    override fun showError(msg: Int) {
        activity?.let {
            ToastHelper.show(it, getString(msg))
        }
    }

    override fun showTabs(menuItems: List<VelbeZaTab>) {
        menuAdapter.setTabs(menuItems)
    }

    @Suppress("MagicNumber")
    override fun showItems(orderItems: List<VelbeZaItem>) {

        val rvBarOrder = ViewIds.rvBarOrder

        val rvBarOrderView = requireView().findViewById<RecyclerView>(rvBarOrder)

        rvBarOrderView.clearAnimation()

        orderAdapter.setItems(orderItems)

        // The order list grows to at most three rows. With a row height h, five items still give
        // 3h and the extra rows scroll.
        val height = when(orderItems.size) {
            0 -> 0
            1 -> resources.getDimension(R.dimen.bar_order_item_height)
            2 -> resources.getDimension(R.dimen.bar_order_item_height) * 2
            else -> resources.getDimension(R.dimen.bar_order_item_height) * 3
        }.toInt()

        // Animates the list's layout height from its current value to the target over 150 ms.
        val animator = ValueAnimator.ofInt(
            rvBarOrderView.layoutParams.height,
            height
        )

        animator.apply {
            duration = 150
            addUpdateListener(::updateOrderHeight)
        }.start()

    }

    /**
     * Null-safe because animation frames can arrive after the view has been destroyed.
     */
    private fun updateOrderHeight(animation: ValueAnimator) {
        view?.findViewById<RecyclerView>(ViewIds.rvBarOrder)?.layoutParams?.height =
            animation.animatedValue as Int
        view?.findViewById<RecyclerView>(ViewIds.rvBarOrder)?.requestLayout()
    }

    override fun showSubmitRefresh() {
        // Without a context no loading dialog is shown.
        showLoadingDialog(context ?: return)
    }

    override fun changeRefreshState(isRefreshing: Boolean) {
        // Uses requireView, so it must only be called while the view exists.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swrBarMenu).isRefreshing = isRefreshing
    }

    override fun onSubmitEnded() {
        dismissLoadingDialog()
    }

    companion object  {
        fun newInstance(): BarMenuFragment {
            return BarMenuFragment()
        }
    }
}
