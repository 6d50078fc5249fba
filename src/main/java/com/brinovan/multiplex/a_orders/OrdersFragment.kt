/*
 * Shows the user's orders in a pull-to-refresh list and runs the ticket-return flow from that
 * list. The injected presenter loads orders and calls back into the view methods here, which fill
 * the adapter or switch between the list, empty and no-connection views. A return starts when the
 * adapter invokes returnOrderCallback. The confirm dialog then asks StatusReturnViewModel to
 * return selectedOrder, and the view model's LiveData drives the result screen, info dialogs and
 * alarm cancellation. statusReturnViewModel is assigned only in injectDependencies, so that must
 * run before onViewCreated, which observes it with viewLifecycleOwner.
 */
package com.brinovan.multiplex.a_orders

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.database.AppComponent
import app.logging.FileLogger
import app.orders2.OrderListAdapter
import app.orders2.OrdersPresenter
import app.orders2.OrdersView
import app.ui.ToastHelper
import app.ui.OrderMapper
import app.ui.Analytics as ScreenTracker
import app.ui.replaceAnimated
import app.result.Result
import returns.ReturnInfo

import com.brinovan.multiplex.R
import com.brinovan.multiplex.a_tickets.OrderDetailActivity
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.databinding.AListLayoutBinding
import com.brinovan.multiplex.help.SuccessfulSendFeedbackDialog
import com.brinovan.multiplex.models.orders.Order
import com.brinovan.multiplex.return_order.ReturnOrderActivity
import com.brinovan.multiplex.return_order.return_order_result.OrderSuccessReturnFragment
import com.brinovan.multiplex.views.EmptyOrderView
import com.brinovan.multiplex.views.NotConnectionView

import returnstatus.StatusReturnViewModel

import java.util.Locale

import javax.inject.Inject

import app.events.ClearSessionEvent
import app.events.PaymentResultEvent
import app.events.EventBus
import app.events.OrderRefreshEvent
import app.events.OrderUpdateEvent

import com.brinovan.multiplex.R.id as ViewIds

class OrdersFragment : BaseFragment(), OrdersPresenter, NotConnectionView.RetryListener {
    companion object {
        /**
         * Request code for the detail screen; onActivityResult refreshes the list only when this
         * code comes back with RESULT_OK.
         */
        const val REQ_VIEW_ORDER = 1

        private const val TAG: String = "ContentValues"

        /**
         * Arguments flag that defers a scrollToTop request until the next onResume when the list
         * view does not exist yet.
         */
        private const val KEY_SCROLL_TOP = "KEY_SCROLL_TOP"

        /**
         * Seeding the flag guarantees non-null arguments, so scrollToTop and onResume can store
         * and read the flag.
         */
        fun newInstance() = OrdersFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_SCROLL_TOP, false)
            }
        }
    }

    @Inject
    lateinit var presenter: OrdersView

    @Inject
    lateinit var vmFactory: StatusReturnViewModel.Factory

    lateinit var statusReturnViewModel: StatusReturnViewModel

    /**
     * Set by returnOrderCallback before the confirm dialog opens; the Yes button, confirmReturn
     * and the OrderMessage branch all act on this order, and nothing shown clears it.
     */
    private var selectedOrder: Order? = null

    private var prefFlag: Boolean = false

    /**
     * Inflated on first access, normally in onCreateView, and reused afterwards; the layout comes
     * from here rather than from getLayoutId.
     */
    private val binding by lazy { AListLayoutBinding.inflate(layoutInflater) }

    /**
     * Stores the tapped order first, so the dialog's Yes handler and the return-status observer
     * know which order to act on.
     */
    private val returnOrderCallback: (Order) -> Unit = { order ->
        selectedOrder = order
        context?.let {
            showConfirmDialog(
                it,
                context?.getString(R.string.confirm_tickets_return), true
            )
        }
    }

    /**
     * Built lazily on first use in setupRecyclerView, after injection, because it needs the
     * presenter.
     */
    private val adapter by lazy {
        OrderListAdapter(
            presenter,
            Locale.getDefault(),
            posterUtil,
            prefs,
            bufferManager,
            returnOrderCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling view methods whose views are
        // being torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.a_list_layout

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
        // Scoped to this fragment through the injected factory.
        statusReturnViewModel = ViewModelProviders.of(this, vmFactory).get(StatusReturnViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the adapter are bound before attachView and the refresh request, so
        // presenter callbacks find the adapter already attached to the list.
        setupListeners()
        setupRecyclerView()
        prefFlag = prefs.isFlagSet()
        presenter.attachView(this)
        presenter.setRefreshing(true)
        // Observing here ties the LiveData observers to viewLifecycleOwner, which exists only once
        // the view has been created.
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Example: scrollToTop called before the view existed sets the flag to true; this resume
        // scrolls to position 0 and then stores false, so the scroll happens once.
        arguments?.let { args ->
            if (args.getBoolean(KEY_SCROLL_TOP, false)) {
                view?.findViewById<RecyclerView>(ViewIds.list_recycler)?.scrollToPosition(0)
            }
            args.putBoolean(KEY_SCROLL_TOP, false)
        }
        ScreenTracker.setScreen(ScreenTracker.getScreen())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_VIEW_ORDER && resultCode == Activity.RESULT_OK) {
            presenter.setRefreshing(true)
        }
    }

    /**
     * Hides the list behind the no-connection view; onRetry switches the two back.
     */
    override fun onLoadMore() {
        binding.listRecycler.visibility = View.GONE
        binding.notConnectionView.visibility = View.VISIBLE
    }

    override fun onAutoRefresh(refreshing: Boolean) {
        // requireView throws if the presenter calls this while no view exists.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_layout).isRefreshing = refreshing
    }

    fun reloadOrders() {
        // Can be called before the presenter has been injected
        if (::presenter.isInitialized) {
            presenter.setRefreshing(true)
        }
    }

    /**
     * args is a string resource id; it is resolved and shown as a toast.
     */
    override fun onItemSelected(args: Int) {
        val message = getString(args)
        ToastHelper.show(context, message)
    }

    override fun onOrderSelected(order: Order) {
        startActivityForResult(
            Intent(context, OrderDetailActivity::class.java),
            REQ_VIEW_ORDER
        )
    }

    override fun onOrdersLoaded(orders: List<Order>, append: Boolean, isLastPage: Boolean) {
        // append adds a further page to the adapter; otherwise the adapter's list is replaced.
        // isLastPage is passed through in both cases.
        if (append) adapter.appendOrders(orders, isLastPage)
        else adapter.updateOrders(orders, isLastPage)
    }

    override fun onFilterChanged(isEmpty: Boolean) {
        requireView().findViewById<EmptyOrderView>(ViewIds.empty_order_view).visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onRetry() {
        binding.notConnectionView.visibility = View.GONE
        binding.listRecycler.visibility = View.VISIBLE
    }

    /**
     * Scrolls at once if the list exists; otherwise it sets the flag.
     */
    fun scrollToTop() {
        val recycler = view?.findViewById<RecyclerView>(ViewIds.list_recycler)
        if (recycler != null) {
            recycler.scrollToPosition(0)
            return
        }
        // The list is not created yet, so scroll on the next resume
        arguments?.putBoolean(KEY_SCROLL_TOP, true)
    }

    private fun setupListeners() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipe_layout)
            .setOnRefreshListener { refreshOrders() }
        requireView().findViewById<NotConnectionView>(ViewIds.not_connection_view).setListener(this)
        requireView().findViewById<EmptyOrderView>(ViewIds.empty_order_view).bindSelectButton()

        // Each of these four event types triggers the same refresh request.
        observeEvents(OrderUpdateEvent::class.java)
        observeEvents(ClearSessionEvent::class.java)
        observeEvents(OrderRefreshEvent::class.java)
        observeEvents(PaymentResultEvent::class.java)
    }

    private fun refreshOrders() {
        presenter.setRefreshing(true)
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.list_recycler)?.apply {
            adapter = this@OrdersFragment.adapter

            layoutManager = LinearLayoutManager(context)

            (layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, 0, 0, 0)
                layoutParams = this
            }
        }
    }

    private fun <T : Any> observeEvents(eventClass: Class<T>) {
        EventBus.subscribe(eventClass) { onEvent { refreshOrders() } }
    }

    /**
     * Must run after show(), because the dialog's buttons are created only then. The confirm
     * dialog gives Yes and No a weight of 10; the info dialog gives its single neutral button that
     * weight.
     */
    private fun adjustButtonWeights(dialog: AlertDialog, isConfirmDialog: Boolean) {
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        val neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)

        val weightEnlarged = 10f

        // A single params object, taken from the positive button, is shared by every button that
        // gets the new weight.
        val params = positiveButton.layoutParams as LinearLayout.LayoutParams
        params.weight = weightEnlarged
        if (isConfirmDialog) {
            positiveButton.layoutParams = params
            negativeButton.layoutParams = params
        } else {
            neutralButton.layoutParams = params
        }
    }

    /**
     * Return status: Success opens the result screen and records the return. Info shows the
     * message in a dialog with a single button. OrderMessage only cancels the order's alarm. Idle
     * shows the feedback dialog and records the return. Each branch ends in resetStatus, either
     * directly or through confirmReturn.
     */
    private fun observeViewModel() {
        statusReturnViewModel.getReturnStatus().observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    openReturnResultScreen()
                    confirmReturn()
                }
                is Result.Info -> {
                    showConfirmDialog(requireContext(), result.message, false)
                    binding.progressBar.isVisible = false
                    statusReturnViewModel.resetStatus()
                }
                is Result.OrderMessage -> {
                    selectedOrder?.let { cancelFilmNotification(it) }
                    binding.progressBar.isVisible = false
                    statusReturnViewModel.resetStatus()
                }
                Result.Idle -> {
                    SuccessfulSendFeedbackDialog(prefs.email.orEmpty()) {}
                        .show(
                            parentFragmentManager,
                            SuccessfulSendFeedbackDialog.TAG
                        )
                    confirmReturn()
                }
            }
        }

        // Any load state hides the progress bar; only an Error from the payment Result type also
        // shows the no-connection view.
        statusReturnViewModel.getLoadState().observe(viewLifecycleOwner) { result ->
            binding.progressBar.isVisible = false
            if (result is app.payment2.Result.Error) binding.notConnectionView.isVisible = true
        }

        // Orders from the view model replace the whole list and are always treated as not the last
        // page; the presenter then handles the empty state.
        statusReturnViewModel.getOrders().observe(viewLifecycleOwner) { orders ->
            adapter.updateOrders(orders, false)
            presenter.showEmptyState()
            binding.progressBar.isVisible = false
        }
    }

    /**
     * With no selected order, only the status reset runs.
     */
    private fun confirmReturn() {
        selectedOrder?.let {
            statusReturnViewModel.onOrderReturned(it)
            cancelFilmNotification(it)
        }
        statusReturnViewModel.resetStatus()
    }

    /**
     * In confirm mode, Yes shows progress and requests the return; the outcome arrives later
     * through the return-status observer. Info mode shows only an acknowledging button.
     */
    private fun showConfirmDialog(context: Context, message: String?, isConfirmDialog: Boolean) {
        val builder = AlertDialog
            .Builder(context, R.style.AlertDialogTheme_TextColorBlack).apply {
                setTitle(R.string.return_order_alert)
                setMessage(message)
                if (isConfirmDialog) {
                    setPositiveButton(R.string.yes) { dialog, _ ->
                        binding.progressBar.isVisible = true
                        selectedOrder?.let { statusReturnViewModel.returnOrder(it) }
                        dialog.dismiss()
                    }
                    setNegativeButton(context.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                } else {
                    setNeutralButton(R.string.informed) { dialog, _ -> dialog.dismiss() }
                }
            }
        val dialog = builder.create()
        dialog.show()
        adjustButtonWeights(dialog, isConfirmDialog)
    }

    /**
     * Replaces the activity's content container with the success screen, passing a default
     * ReturnInfo.
     */
    private fun openReturnResultScreen() {
        replaceAnimated(
            parentFragmentManager,
            android.R.id.content,
            OrderSuccessReturnFragment.newInstance(ReturnInfo())
        )
    }

    /**
     * AlarmManager.cancel removes only alarms whose PendingIntent matches the one given, so
     * createAlarmIntent must build the same intent used when the order's alarm was set. Both log
     * lines go under the ReturnOrderActivity name.
     */
    private fun cancelFilmNotification(order: Order) {
        val orderMapper = OrderMapper
        val message = "cancelOrderFilmRatingNotification: ${order.orderId}"
        FileLogger.log(ReturnOrderActivity::class.java.simpleName, message)
        val alarmIntent = orderMapper.createAlarmIntent(requireContext(), order)
        (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarmIntent)
        val logMessage =
            "Cancel Film Notification Alarm for: orderId-${order.orderId}, filmName - ${orderMapper.getFilmTitle(order)}"
        FileLogger.log(ReturnOrderActivity::class.java.simpleName, logMessage)
    }
}
