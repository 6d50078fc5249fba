/*
 * Lists the discounts of the city saved in prefs and opens one when it is tapped.
 * DiscountPresenter loads the discounts and calls back showDiscounts, showError and hideLoading.
 * onCreate gives it the city id and attaches the activity, and onDestroy detaches it. A swipe or
 * the retry button of the no-connection view asks for a new load. A tapped discount is put in
 * bufferManager before DiscountActivity is started through newIntentFromBuffer, so the buffer is
 * written before that screen's intent is built.
 */
package com.brinovan.multiplex.discounts_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.AppComponent
import app.discounts.DiscountAdapter
import app.discounts.DiscountPresenter
import app.discounts.DiscountView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.databinding.ADiscountsActivityBinding
import com.brinovan.multiplex.discounts_screen.details_discount.DiscountActivity
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.views.NotConnectionView
import javax.inject.Inject

/** The city's discounts; a tap opens the discount's details. */
class DiscountsActivity : BaseActivity(), DiscountView, NotConnectionView.RetryListener {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, DiscountsActivity::class.java)
    }

    @Inject
    lateinit var presenter: DiscountPresenter

    private val binding by lazy { ADiscountsActivityBinding.inflate(layoutInflater) }

    /**
     * The adapter calls openDiscount with the tapped item.
     */
    private val adapter by lazy { DiscountAdapter(::openDiscount) }

    override fun getLayoutId() = R.layout.a_discounts_activity

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.cinema_discounts)
        binding.recyclerListDiscounts.layoutManager = LinearLayoutManager(this)
        binding.recyclerListDiscounts.adapter = adapter
        binding.swipeLayout.setOnRefreshListener { presenter.loadDiscounts() }
        binding.notConnectionView.setListener(this)
        // The city id goes to the presenter before attachView, so it is set by the time the
        // presenter has a view.
        presenter.setCityId(prefs.getCity().id)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Every menu item, the toolbar's up arrow included, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onRetry() {
        // The error view is hidden before the reload; a new failure shows it again through
        // showError.
        binding.notConnectionView.visibility = View.GONE
        presenter.loadDiscounts()
    }

    override fun showDiscounts(discounts: List<Discount>) {
        // An empty list shows the empty view, and any item hides it.
        binding.emptyOrderView.visibility = if (discounts.isEmpty()) View.VISIBLE else View.GONE
        adapter.setDiscounts(discounts)
    }

    override fun showError(message: String) {
        binding.notConnectionView.setText(message)
        binding.notConnectionView.visibility = View.VISIBLE
    }

    /**
     * Ends the swipe spinner, whether or not the load came from a swipe.
     */
    override fun hideLoading() {
        binding.swipeLayout.isRefreshing = false
    }

    private fun openDiscount(discount: Discount) {
        bufferManager.discount = discount
        startActivity(DiscountActivity.newIntentFromBuffer(this))
    }
}
