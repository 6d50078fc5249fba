/*
 * Shows the current order on a ticket bar view: once the view exists, it takes the order held by
 * the shared dataSource and hands it, with the cinema list, to FullTicketBarView.
 */
package com.brinovan.multiplex.a_tickets.f_bar_params

import android.os.Bundle
import android.view.View
import app.database.AppComponent
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.views.FullTicketBarView
import com.brinovan.multiplex.R.id as ViewIds

class BarParamsFragment : BaseFragment() {

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    companion object {
        fun newInstance(): BarParamsFragment {
            return BarParamsFragment()
        }
    }

    
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ticketBar = requireView().findViewById<FullTicketBarView>(ViewIds.ticketBar)
        // With no order loaded, this returns early and leaves the bar as the layout drew it.
        val order = dataSource.order ?: return
        ticketBar.bindOrder(order,dataSource.cinemas)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bar_params
    }
}
