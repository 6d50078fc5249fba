/*
 * Displays the bar delivery promo. Once its view exists, it calls dismissBarDeliveryPromo on the
 * preferences helper. Its next button closes the screen by sending a back press to the host
 * activity.
 */
package com.brinovan.multiplex.bar.delivery_promo

import android.os.Bundle
import android.view.View
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import app.extensions.setOnClick as setClickListener
import kotlinx.android.synthetic.main.delivery_promo_fragment.*
import app.ui.AppPreferences as PromoPreferences

class DeliveryPromoFragment : BaseFragment() {

    companion object {
        fun newInstance() = DeliveryPromoFragment()
    }

    /**
     * Built lazily on first access, so context is read only after the fragment is attached rather
     * than at construction.
     */
    private val lazyHelper by lazy { PromoPreferences(context) }

    override fun getLayoutId() = R.layout.delivery_promo_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lazyHelper.dismissBarDeliveryPromo()

        btnNext.setClickListener {
            activity?.onBackPressed()
        }
    }
}
