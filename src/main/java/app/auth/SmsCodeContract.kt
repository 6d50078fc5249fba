package app.auth

import base.BasePresenter

interface SmsCodeContract: BasePresenter<SmsCodeView> {
    fun confirmCode(code: String)
}
