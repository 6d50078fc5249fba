/*
 * Contract for the bar screen presenter: retry, glasses pick, router wiring, back navigation and
 * confirmation.
 */
package app.ralvitra

import app.bar.BarItemsAdapter
import app.base.BasePresenter

interface BarPresenter : BasePresenter<BarView>, BarItemsAdapter.Callbacks {
    fun retry()
    fun pickGlassesItem()
    fun setRouter(router: BarRouter)
    fun onBackPressed()
    fun showRalviTra()
}
