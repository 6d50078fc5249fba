/*
 * Builds the one code page from the intent extras that createIntent writes and shows it in a pager
 * with a single page. The page gets the message and handles the code itself.
 */
package com.brinovan.multiplex.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brinovan.multiplex.R
import com.brinovan.multiplex.activation.f_activation.ActivationFragment
import com.brinovan.multiplex.activation.f_confirm_phone.ConfirmPhoneFragment
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.R.id as ViewIds

/** The SMS code screen: of the sign-in (mode 1) or of a new phone (mode 2). */
class ActivationActivity : BaseActivity() {

    companion object {
        private const val KEY_MODE = "KEY_MODE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        /**
         * Mode 2 opens the new-phone confirmation; any other value opens the sign-in code page.
         */
        fun createIntent(context: Context, mode: Int, message: String): Intent =
            Intent(context, ActivationActivity::class.java)
                .putExtra(KEY_MODE, mode)
                .putExtra(KEY_MESSAGE, message)
    }

    override fun getLayoutId() = R.layout.a_code_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // A missing message becomes an empty string.
        val message = intent.getStringExtra(KEY_MESSAGE).orEmpty()
        // A missing mode falls back to 1, the sign-in page.
        val page: Fragment = if (intent.getIntExtra(KEY_MODE, 1) == 2) {
            ConfirmPhoneFragment.newInstance(message)
        } else {
            ActivationFragment.newInstance(message)
        }
        findViewById<ViewPager>(ViewIds.pager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // The same fragment instance is returned for the only page.
            override fun getItem(position: Int) = page

            override fun getCount() = 1
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow and any other menu item act as back.
        onBackPressed()
        return true
    }
}
