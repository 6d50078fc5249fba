/*
 * Lets the user request an email change. binEmail shows or hides the send button as the field's
 * input changes. A click shows a loading dialog, calls apiService.changeEmail with the typed
 * address, and either confirms with a toast and closes or shows a generic error toast. If a result
 * for request 131 comes back OK, that OK is passed on to the caller.
 */
package com.brinovan.multiplex.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.ToastHelper
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseActivity
import kotlinx.android.synthetic.main.new_email_layout.*
import io.reactivex.functions.Consumer as ErrorAction
import app.ui.PhoneValidator
import app.ui.binEmail
import locale.LocaleHelper as LocaleWrapper

class NewEmailActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    override fun getLayoutId() = R.layout.new_email_layout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 131 with RESULT_OK is handled; any other result leaves the screen open.
        if (requestCode == 131 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(appBar.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(getString(R.string.change_of_email))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // binEmail runs the first lambda to show the button and the second to hide it, so the
        // button tracks whatever input binEmail accepts.
        email_edt.binEmail({
            send_code_btn.visibility = View.VISIBLE
        }, {
            send_code_btn.visibility = View.GONE
        })
        send_code_btn.onClick {
            showLoadingDialog(this)
            val observable = apiService.changeEmail(email_edt.text.toString())
            // doFinally runs after either success or error, so the dialog is always dismissed.
            observable.doFinally {
                dismissLoadingDialog()
            }
                .subscribe({
                    ToastHelper.show(
                        this,
                        getString(R.string.message_sent_to_email)
                    )
                    finish()
                }, ErrorAction<Throwable> {
                    ToastHelper.show(
                        this,
                        "error"
                    )
                })
        }
        PhoneValidator.attach(this, email_edt)
    }

    /**
     * Any menu item closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }


}
