package app.userinfo

import com.brinovan.multiplex.models.UserInfoStatusItem
import com.brinovan.multiplex.network.models.UserInfo.Parent

interface UserInfoListView {
    fun showRefresh()
    fun showContent()
    fun showCompleted(completeItems: List<UserInfoStatusItem>)
    fun showSelected(selectedItems: List<UserInfoStatusItem>)
    fun showParents(parents: List<Parent>)
    fun showStatusItems(statusItems: List<UserInfoStatusItem>)
    fun showTitle(title: String)
    fun hideDialog()
    fun showName(name: String)
    fun showPhone(phone: String)
    fun showEmail(email: String)
    fun showBirthDate(date: String)
    fun showCity(city: String)
    fun showError(message: String)
    fun showDialog(title: String, message: String)
    fun setProgressVisible(visible: Boolean)
    fun setSaveEnabled(enabled: Boolean)
}
