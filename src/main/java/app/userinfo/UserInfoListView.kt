/*
 * Display operations for a user-info screen: profile fields, status item lists and parents, and
 * the busy and refreshing states. Title, name, login and message accept null, while phone, email
 * and both address parts must be non-null.
 */
package app.userinfo

import com.brinovan.multiplex.models.UserInfoStatusItem
import com.brinovan.multiplex.network.models.UserInfo.Parent

interface UserInfoListView {
    fun showContent()
    fun showCompleted(completeItems: List<UserInfoStatusItem>)
    fun showSelected(selectedItems: List<UserInfoStatusItem>)
    fun showParents(parents: List<Parent>)
    fun showStatusItems(statusItems: List<UserInfoStatusItem>)
    fun showTitle(title: String?)
    fun showName(name: String?)
    fun showLogin(login: String?)
    fun showPhone(phone: String)
    fun showEmail(email: String)
    fun setEmail(email: String)
    fun showAddress(first: String, second: String)
    fun showMessage(value: String?)
    fun setBusy(busy: Boolean)
    fun setRefreshing(enabled: Boolean)
    fun showSnack()
    fun onRetry()
}
