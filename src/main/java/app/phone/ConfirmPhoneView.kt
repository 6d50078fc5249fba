/*
 * Screen contract: a progress toggle, a change-status display and error text by string resource
 * id.
 */
package app.phone

import com.brinovan.multiplex.views.BlockEditText

interface ConfirmPhoneView : BlockEditText.Callbacks {
    fun setProgressVisible(visible: Boolean)
    fun showChangeStatus(changeStatus: Int)
    fun showErrorMessage(resId: Int)
}
