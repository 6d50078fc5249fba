/*
 * Contract for the user-info screen that extends BasePresenter over UserInfoListView. Besides
 * content, empty, error and dialog states, it takes edits: a date given as year, month and day;
 * adding, removing and selecting status items; and adding, removing and replacing parents. It also
 * covers saving, going back and refreshing.
 */
package app.userinfo

import app.base.BasePresenter
import com.brinovan.multiplex.models.UserInfoStatusItem
import com.brinovan.multiplex.network.models.UserInfo.Parent

interface UserInfoView : BasePresenter<UserInfoListView> {
    fun showContent()
    fun showEmpty()
    fun showError(message: String)
    fun showDialog(title: String, message: String)
    fun hideProgress()
    fun saveChanges()
    fun setDate(year: Int, month: Int, day: Int)
    fun addStatusItem(statusItem: UserInfoStatusItem)
    fun removeStatusItem(statusItem: UserInfoStatusItem)
    fun selectStatusItem(statusItem: UserInfoStatusItem)
    fun addParent(parent: Parent)
    fun isEnabled(): Boolean
    fun removeParent(parent: Parent)
    fun replaceParents(parent1: Parent, parent2: Parent)
    fun onBack()
    fun refreshContent()
}
