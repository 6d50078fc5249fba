/*
 * Lets the user request a phone number change. The send button appears through binPhone. A click
 * sends the prefixed number to apiService.changePhoneNumber behind a loading dialog. On success
 * the screen opens ActivationActivity for request 131, and when that returns OK it hands RESULT_OK
 * back to its own caller and closes. A failed request only shows a toast and leaves the screen
 * open.
 */
package com.brinovan.multiplex.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.ui.ToastHelper
import app.extensions.setOnClick as onClick
import com.brinovan.multiplex.R
import com.brinovan.multiplex.activation.ActivationActivity
import com.brinovan.multiplex.base.BaseActivity
import kotlinx.android.synthetic.main.new_phone_layout.*
import io.reactivex.functions.Consumer as ErrorAction
import app.ui.PhoneValidator
import app.ui.binPhone
import locale.LocaleHelper as LocaleWrapper

class NewPhoneActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase))
    }

    override fun getLayoutId() = R.layout.new_phone_layout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK reaches the caller only after activation returns OK; a cancelled activation keeps
        // this screen open.
        if (requestCode == 131 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(getString(R.string.change_of_number))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only a show callback is given, and nothing in this file hides the button again.
        phone_edt.binPhone {
            send_code_btn.visibility = View.VISIBLE
        }
        PhoneValidator.attach(this, phone_edt)
        send_code_btn.onClick {
            showLoadingDialog(this)
            // "38" is prepended to the unformatted digits, so a rawText of "0501234567" is sent as
            // "380501234567".
            val phoneNumber = "38"+phone_edt.rawText
            val observable = apiService.changePhoneNumber(phoneNumber)
            observable.doFinally {
                dismissLoadingDialog()
            }
                .subscribe({
                    // ActivationActivity is given the field's displayed text, not the prefixed
                    // number sent to the server.
                    startActivityForResult(
                        ActivationActivity.createIntent(
                            this,
                            2,
                            phone_edt.text.toString()
                        ), 131
                    )
                }, ErrorAction<Throwable> {
                    ToastHelper.show(
                        this,
                        "fail"
                    )
                })
        }
    }

    /**
     * Any menu item closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

}
