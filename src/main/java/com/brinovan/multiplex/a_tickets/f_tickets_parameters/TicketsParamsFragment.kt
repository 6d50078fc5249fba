/*
 * Shows the order's tickets as swipeable cards in a ViewPager with a worm dots indicator, with
 * side pages peeking in, scaled down, around the current one. onViewCreated sets up the pager
 * first. Then, if dataSource holds an order, it sets the offscreen limit and the adapter position
 * to the number of ticket items OrderMapper builds from it. Share results that come back through
 * onActivityResult are passed to TicketShare with the context.
 */
package com.brinovan.multiplex.a_tickets.f_tickets_parameters

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.database.AppComponent
import app.film.FullTicketPagerAdapter
import app.ui.OrderMapper
import app.ui.TicketShare
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.brinovan.multiplex.R.id as ViewIds

class TicketsParamsFragment : BaseFragment() {

    companion object {
        fun newInstance(): TicketsParamsFragment {
            return TicketsParamsFragment()
        }
    }

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    private val pagerAdapter: FullTicketPagerAdapter by lazy { FullTicketPagerAdapter(childFragmentManager) }
    private val resultHandler by lazy { TicketShare() }


    private fun setupPager() {
        val pager = requireView().findViewById<ViewPager>(ViewIds.tickets_view_pager)
        pager.adapter = pagerAdapter
        val dots = requireView().findViewById<WormDotsIndicator>(ViewIds.dots)
        dots.setViewPager(pager)
        // show neighbouring pages at the sides
        pager.clipToPadding = false
        // A third of the width on each side leaves the middle third for the current page; for
        // example, a 900 px wide pager gets 300 px of padding on both sides.
        pager.setPadding(pager.width / 3, 0, pager.width / 3, 0)
        pager.pageMargin = resources.getDimensionPixelSize(R.dimen.page_margin)
        pager.setPageTransformer(false) { page, position ->
            when {
                // Pages more than one width off to the left only get a vertical scale of 0.85, and
                // their horizontal scale stays as last set.
                position < -1f -> {
                    page.scaleY = 0.85f
                    page.alpha = 1f
                }
                // The scale is 1 minus the distance from 0.15, floored at 0.75: position 0 gives
                // 0.85, 0.15 gives 1, and both -1 and 1 give 0.75.
                position <= 1f -> {
                    // Modify the default slide transition to shrink the page as well
                    val scaleFactor = Math.max(0.75f, 1 - Math.abs(position - 0.15f))
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor

                    page.alpha = 1f
                }
                else -> {
                    // This page is way off-screen to the right.
                    page.scaleY = 0.85f
                    page.alpha = 1f
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultHandler.onShareResult(requestCode, context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fill viewpager
        setupPager()

        dataSource.order?.let {
            val size = OrderMapper.getTicketItems(it).size
            // A limit equal to the ticket count keeps every ticket page alive once it has been
            // created.
            requireView().findViewById<ViewPager>(ViewIds.tickets_view_pager).offscreenPageLimit = size
            pagerAdapter.setPosition(size)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.tickets_fragment
    }
}
