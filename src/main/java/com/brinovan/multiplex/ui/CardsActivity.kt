/*
 * Shows the cards layout under a toolbar with an up arrow. Every menu item, the up arrow included,
 * acts as back and closes the screen.
 */
package com.brinovan.multiplex.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.R.id as ViewIds

/** The user's payment cards, opened from the profile. */
class CardsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.cards_activity_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
