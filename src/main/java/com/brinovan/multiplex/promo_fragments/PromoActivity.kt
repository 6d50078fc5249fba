/*
 * Hosts one promo fragment, chosen by the int passed through createIntent. It finishes with
 * RESULT_OK when the fragment confirms and with RESULT_CANCELED when it dismisses.
 */
package com.brinovan.multiplex.promo_fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.base.BaseFragment
import app.ui.replaceFragment

class PromoActivity : BaseActivity(), ChillOutHallPromoFragment.ChillOutHallPromoResult,
    SessionBegunPromoFragment.SessionBegunListener {

    companion object {
        fun createIntent(promoType: Int, context: Context): Intent {
            return Intent(context, PromoActivity::class.java).apply {
                putExtra("KEY_ARG_PROMO_TYPE", promoType)
            }
        }
    }

    override fun getLayoutId() = R.layout.a_promo

    override fun onDismiss() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onConfirm() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 is the fallback when the extra is missing. Both it and any value other than 223 or
        // 224 go to the else branch.
        val argPromoType = intent.getIntExtra("KEY_ARG_PROMO_TYPE", -1)
        lateinit var fragment: BaseFragment

        when (argPromoType) {
            223 -> fragment = ChillOutHallPromoFragment.newInstance()
            224 -> fragment = SessionBegunPromoFragment.newInstance()
            else -> {
                // The return skips replaceFragment, because fragment is lateinit and is never
                // assigned on this path.
                finish()
                return
            }
        }

        supportFragmentManager.replaceFragment(R.id.contentContainer, fragment)
    }

}
