package app.ralvitra

import app.bar.BarItemsAdapter
import base.BasePresenter

interface BarPresenter : BasePresenter<BarView>, BarItemsAdapter.Callbacks {
    fun retry()
    fun pickGlassesItem()
    fun setRouter(router: BarRouter)
    fun onBackPressed()
    fun showRalviTra()
}
