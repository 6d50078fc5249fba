/*
 * Callbacks the SMS code presenter drives: progress, success and wrong-code error.
 */
package app.auth

import com.brinovan.multiplex.views.BlockEditText

interface SmsCodeView : BlockEditText.Callbacks {
    fun showProgress(show: Boolean)
    fun onAuthSuccess()
    fun showWrongCodeError()
}
