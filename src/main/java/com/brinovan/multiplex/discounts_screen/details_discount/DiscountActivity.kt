/*
 * Shows one cinema discount on a collapsing-toolbar screen. The discount comes either from an
 * in-memory buffer or from an API fetch by id for the current city. onCreate sets up the toolbar
 * and list first, then reads the intent extras to pick the source. Both paths end in showDiscount,
 * which loads the image and hands the discount to the adapter. Pending fetches live in a composite
 * disposable that onDestroy clears, and picking a film in the list opens its detail screen.
 */
package com.brinovan.multiplex.discounts_screen.details_discount

import adapters.DiscountAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.films_detail.FilmDetailActivity
import com.brinovan.multiplex.network.models.info.Discount
import com.brinovan.multiplex.network.models.info.Film
import com.brinovan.multiplex.views.NotConnectionView
import app.database.AppComponent
import app.ui.ToastHelper
import kotlinx.android.synthetic.main.discount_activity_layout.*
import listener.FilmSelectionListener
import io.reactivex.disposables.CompositeDisposable

class DiscountActivity : BaseActivity(), FilmSelectionListener {
    companion object {
        /**
         * Only the flag's presence counts: onCreate checks hasExtra, then takes the discount from
         * bufferManager.
         */
        fun newIntentFromBuffer(context: Context): Intent {
            val intent = Intent(context, DiscountActivity::class.java)
            intent.putExtra("KEY_ARG_DISCOUNT_FROM_BUFFER", true)
            return intent
        }

        /**
         * If an intent carries both extras, the buffer flag is checked first and wins.
         */
        fun newIntent(context: Context, discountId: String): Intent {
            val intent = Intent(context, DiscountActivity::class.java)
            intent.putExtra("KEY_ARG_DISCOUNT_ID", discountId)
            return intent
        }
    }

    private val disposables = CompositeDisposable()
    /**
     * Built on first access, which happens in setupRecycler or showDiscount.
     */
    private val adapter by lazy { DiscountAdapter(this, this, posterUtil) }
    /**
     * Attached to the empty view, so its button goes back rather than retrying the load.
     */
    private class BackClickListener(private val activity: DiscountActivity): NotConnectionView.RetryListener {
        override fun onRetry() {
            activity.onBackPressed()
        }
    }

    override fun onFilmSelected(film: Film) {
        startActivity(FilmDetailActivity.IntentFactory.createIntent(this, film.id, film.name, film.dateCityTo, "", false))
    }

    private fun setupRecycler() {
        with(discount_recycler_view) {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because, inside with, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@DiscountActivity.adapter
        }
    }

    private fun setupToolbar() {
        cToolbar.setCollapsedTitleTextAppearance(R.style.ToolbarTextAppearance)
        cToolbar.setExpandedTitleTextAppearance(R.style.ToolbarTextAppearance_Expand)
        cToolbar.setExpandedTitleTypeface(Typeface.createFromAsset(assets, "fonts/styrenea_bold_app.ttf"))
        cToolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(assets, "fonts/styrenea_bold_app.ttf"))
        toolbar.title = getString(R.string.cinema_discounts)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun loadDiscount(discountId: String) {
        // The loading dialog opens on subscribe and closes on terminate. A null result makes the
        // !! throw a NullPointerException, which RxJava routes to onLoadError.
        val subscription = apiService.getDiscount(prefs.getCity().id, discountId)
                .doOnSubscribe { showLoadingDialog(this) }
                .doOnTerminate { dismissLoadingDialog() }
                .subscribe({ showDiscount(it!!) }, { onLoadError(it) })
        disposables.add(subscription)
    }

    private fun onLoadError(e: Throwable) {
        // A NullPointerException is read as the discount not being valid at the chosen cinema, so
        // the list is replaced by the empty view. Any other error only shows a toast.
        if (e is NullPointerException) {
            empty_view.visibility = View.VISIBLE
            empty_view.setText(getString(R.string.not_valid_on_cinema_s, prefs.getCinema().altName))
            empty_view.setButtonText(R.string.back)
            empty_view.setListener(BackClickListener(this))
            discount_recycler_view.visibility = View.GONE
        } else {
            ToastHelper.showToast(this, getString(R.string.load_error))
        }
        dismissLoadingDialog()
    }

    private fun showDiscount(discount: Discount) {
        // The stored imageUrl is relative, so a fixed host is prepended.
        posterUtil.loadPosterErrorOnly(discount_image, "https://cinema-chain.example/" + discount.imageUrl)
        adapter.setDiscount(discount)
    }

    override fun getLayoutId(): Int {
        return R.layout.discount_activity_layout
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupRecycler()
        // If the buffer is empty, nothing is shown and the screen stays open.
        intent?.let {
            if (it.hasExtra("KEY_ARG_DISCOUNT_FROM_BUFFER")) {
                val discount = bufferManager.discount
                if (discount != null) {
                    showDiscount(discount)
                }
            } else if (it.hasExtra("KEY_ARG_DISCOUNT_ID")) {
                val discountId = it.getStringExtra("KEY_ARG_DISCOUNT_ID")
                // A missing id string becomes empty and is still requested.
                loadDiscount(discountId ?: "")
            } else {
                ToastHelper.showToast(this, "NoDiscountArgs")
                // With no recognised extra, the screen shows a toast and closes.
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Clearing disposes any pending load, so its callbacks cannot reach views after
        // destruction.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only the home button, acts as back.
        onBackPressed()
        return true
    }
}
