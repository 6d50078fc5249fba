/*
 * Presenter contract for the SMS code screen, adding code confirmation.
 */
package app.auth

import app.base.BasePresenter

interface SmsCodeContract: BasePresenter<SmsCodeView> {
    fun confirmCode(code: String)
}
