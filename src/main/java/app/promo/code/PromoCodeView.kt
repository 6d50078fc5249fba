/*
 * Presenter contract, implemented by PromoCodePresenter, that adds showUserInfo.
 */
package app.promo.code

import app.payment2.PaymentPresenter
import com.brinovan.multiplex.network.models.UserInfo

interface PromoCodeView : PaymentPresenter {
    fun showUserInfo(userInfo: UserInfo)
}
