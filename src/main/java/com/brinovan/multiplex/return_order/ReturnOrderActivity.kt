/*
 * Runs the refund form. The presenter fills the order and reason spinners, and the confirm button
 * sends the selected order's position with a text built from the reason and the comment.
 * ReturnOrderPresenter drives the progress dialog and ends with a Result. Success and Idle both
 * set RESULT_OK and show a result fragment, Info opens a dialog and OrderMessage shows a toast.
 * The result fragments call back through Visitor, which closes the activity, and through
 * Refreshable, which pops the fragment back stack.
 */
package com.brinovan.multiplex.return_order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.database.AppComponent
import app.callback.Refreshable
import app.extensions.setOnClick
import app.result.Result
import app.ui.ToastHelper
import app.ui.replaceAnimated
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.return_order.return_order_result.OrderSuccessReturnFragment
import com.brinovan.multiplex.return_order.return_order_result.RequestReceivedFragment
import com.brinovan.multiplex.R.id as ViewIds
import javax.inject.Inject
import ld.Visitor
import returnorder.ReturnOrderPresenter
import returnorder.ReturnOrderView

/** The refund of a ticket order from the drawer: the order, a reason and a comment. */
class ReturnOrderActivity : BaseActivity(), ReturnOrderView, Visitor, Refreshable {

    companion object {
        fun newIntent(context: Context) = Intent(context, ReturnOrderActivity::class.java)
    }

    @Inject
    lateinit var presenter: ReturnOrderPresenter

    override fun getLayoutId() = R.layout.returm_ticket_layout

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<AppCompatButton>(ViewIds.refundConfirmationButton).setOnClick {
            // A spinner with no selection gives null here, so the reason becomes an empty string.
            val reason = findViewById<AppCompatSpinner>(ViewIds.refundReasonSpinner).selectedItem?.toString().orEmpty()
            val comment = findViewById<AppCompatEditText>(ViewIds.refundReason).text?.toString().orEmpty()
            // The order is passed as its position in tickets_spiner, which follows the order of
            // the titles given to showOrders.
            presenter.returnOrder(
                findViewById<AppCompatSpinner>(ViewIds.tickets_spiner).selectedItemPosition,
                listOf(reason, comment).filter { it.isNotBlank() }.joinToString(". ")
            )
        }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showOrders(titles: List<String>) {
        findViewById<AppCompatSpinner>(ViewIds.tickets_spiner).adapter = spinnerAdapter(titles)
    }

    override fun showReasons(reasons: List<String>) {
        findViewById<AppCompatSpinner>(ViewIds.refundReasonSpinner).adapter = spinnerAdapter(reasons)
    }

    /**
     * Both spinners use the same row layout, with the text shown in its value view.
     */
    private fun spinnerAdapter(items: List<String>) =
        ArrayAdapter(this, R.layout.refund_spinner_item_layout, ViewIds.value, items)

    override fun setProgressVisible(visible: Boolean) {
        if (visible) showLoadingDialog(this) else dismissLoadingDialog()
    }

    override fun showResult(result: Result) {
        when (result) {
            is Result.Success -> showResultScreen(OrderSuccessReturnFragment.newInstance(this))
            is Result.Info -> AlertDialog.Builder(this, R.style.AlertDialogTheme_TextColorBlack)
                .setTitle(R.string.return_order_alert)
                .setMessage(result.message)
                .setNeutralButton(R.string.informed) { dialog, _ -> dialog.dismiss() }
                .create().show()
            is Result.OrderMessage -> ToastHelper.show(this, R.string.error)
            // Idle also ends on a result screen, but RequestReceivedFragment replaces the success
            // fragment.
            Result.Idle -> showResultScreen(RequestReceivedFragment())
        }
    }

    private fun showResultScreen(fragment: Fragment) {
        // RESULT_OK is set before the fragment shows, so the caller gets it however the activity
        // closes afterwards.
        setResult(Activity.RESULT_OK)
        // The fragment goes into android.R.id.content, the activity's root content container.
        supportFragmentManager.replaceAnimated(android.R.id.content, fragment)
    }

    /** The result screen's buttons close the form: the main screen then shows the orders. */
    override fun visit(fragment: Fragment) {
        finish()
    }

    /** The FAQ's back arrow returns to the result screen. */
    override fun refresh() {
        supportFragmentManager.popBackStack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
