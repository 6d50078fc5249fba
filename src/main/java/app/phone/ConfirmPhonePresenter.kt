/*
 * Presenter contract for submitting a phone-change confirmation code.
 */
package app.phone

import app.base.BasePresenter

interface ConfirmPhonePresenter : BasePresenter<ConfirmPhoneView>{
    fun confirmCode(code: String)
}
