/*
 * Shows ticket QR codes full screen in a swipeable pager, with one page for each entry in
 * dataSource.orderItems. createIntent puts the film name and a starting index into extras.
 * onCreate reads them, builds a QrPagerAdapter sized to the order list, links the dot indicator
 * and jumps to the starting page. BigQrFragment takes an index and a film name as arguments, looks
 * up that order item and draws its code as a QR image and as text.
 */
package com.brinovan.multiplex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.ui.ToastHelper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.base.BaseFragment
import kotlinx.android.synthetic.main.big_qr_fragment_layout.*
import kotlinx.android.synthetic.main.d_big_qr_dialog.*
import pd.QrPagerAdapter
import app.ui.QrCodeLoader
import androidx.appcompat.app.AppCompatDelegate
import locale.LocaleHelper as LocaleWrapper

class FullQrCodeActivity: BaseActivity(){

    companion object {
        /**
         * The extra keys used here must match those read in onCreate, or the pager is never set
         * up.
         */
        fun createIntent(context: Context, title: String, barCodeIndex:Int): Intent {
            val intent = Intent(context, FullQrCodeActivity::class.java)
            intent.putExtra("film_name", title)
            intent.putExtra("bar_code_index", barCodeIndex)
            return intent
        }
    }
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    override fun getLayoutId() = R.layout.d_big_qr_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setTitle(R.string.tickets)
        setSupportActionBar(toolbar)
        val movieName = intent.getStringExtra("film_name")
        // Without the film name extra no adapter is set, so the screen shows an empty pager.
        if (movieName != null) {
            qr_view_pager.adapter = QrPagerAdapter(supportFragmentManager, dataSource.orderItems.size, movieName)
            dots.setViewPager(qr_view_pager)
            // This runs after the adapter is attached so that the requested page exists when it is
            // selected; a missing extra opens the first page.
            qr_view_pager.currentItem = intent.getIntExtra("bar_code_index", 0)
        }
    }

    /**
     * Every menu item, including the toolbar's up button, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    class BigQrFragment : BaseFragment() {

        companion object {
            /**
             * Arguments are stored in a Bundle rather than in constructor fields, so they survive
             * when the system recreates the fragment.
             */
            fun newInstance(index: Int, filmName: String): BigQrFragment {
                val fragment = BigQrFragment()
                val argument = Bundle()
                argument.putInt("index", index)
                argument.putString("name", filmName)
                fragment.arguments = argument
                return fragment
            }
        }

        override fun getLayoutId(): Int = R.layout.big_qr_fragment_layout

        override fun onDestroyView() {
            super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())
            // -1 is the default that marks a missing index.
            if(arguments?.getInt("index", -1)!=-1) {
                qr_dialog_title.text = arguments?.getString("name", "")
                try {
                    // An index outside orderItems throws, which the catch below turns into a
                    // toast; a null entry is skipped by let.
                    dataSource.orderItems[arguments!!.getInt("index", -1)]?.let {
                        QrCodeLoader.loadQrInto(
                            qr_dialog_bar_code_iv,
                            it.itemInfo.code,
                            240
                        )
                        qr_dialog_bar_code_tv.text = it.itemInfo.code
                    }
                } catch (ex: Exception) {
                    // The fragment may no longer be attached, so the toast is shown only while an
                    // activity is present.
                    activity?.let {
                        ToastHelper.show(
                            it,
                            getString(R.string.load_ticket_error)
                        )
                    }
                }
            }
        }
    }
}
