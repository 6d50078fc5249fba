/*
 * Keeps a pending edit of the user's profile in a UserInfoUpdateBuilder and shows it to an
 * attached UserInfoListView, with the builder's values laid over the UserInfo read from
 * AppPreferences. Each edit method writes one field into the builder and then calls bindView,
 * which redraws every field and sets the view's busy flag from hasChanges. attachView comes first:
 * until then view is null and all view calls are skipped. attachView also starts the
 * reference-data load, which fills the three lookup lists that turn stored ids into display names.
 * saveChanges sends the builder's map to the friends API; on success it stores the returned
 * UserInfo and clears the builder.
 */
package app.userinfo

import com.brinovan.multiplex.models.UserInfoStatusItem
import com.brinovan.multiplex.network.api_client.FriendsApiClient
import com.brinovan.multiplex.network.api_client.ReferenceDataClient
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.reference_data.ReferenceDataRequest
import com.brinovan.multiplex.profile_screen.user_info.common.UserInfoUpdateBuilder
import app.ui.AppPreferences
import app.ui.applySchedulers as manage

internal class UserInfoPresenter(
    private val referenceDataApiClient: ReferenceDataClient,
    private val friendsApiClient: FriendsApiClient,

    private val appPreferences: AppPreferences
) : UserInfoView {

    /**
     * These lookup lists are filled only by loadReferenceData, so until that request succeeds
     * every id lookup in the show*Name methods gives a null name.
     */
    private val socialStatusItems: MutableList<UserInfoStatusItem> = mutableListOf()
    private val maritalStatusItems: MutableList<UserInfoStatusItem> = mutableListOf()
    private val cinemaItems: MutableList<UserInfoStatusItem> = mutableListOf()

    /**
     * Null until attachView; every view call goes through ?., so edits made before attaching
     * change only the builder.
     */
    private var view: UserInfoListView? = null
    /**
     * Its scalar fields are null when not edited, so readers fall back to the stored UserInfo with
     * ?:.
     */
    private val userInfoUpdateBuilder: UserInfoUpdateBuilder = UserInfoUpdateBuilder(appPreferences)


    override fun selectStatusItem(status: UserInfoStatusItem) {
        userInfoUpdateBuilder.setSocialStatus(status.id)
        bindView()
    }

    override fun showDialog(first: String, second: String) {
        userInfoUpdateBuilder.setName(first, second)
        bindView()
    }

    /**
     * Binds once at once with stored values, then again when reference data arrives and ids can be
     * turned into names.
     */
    override fun attachView(view: UserInfoListView) {
        this.view = view
        bindView()

        loadReferenceData()
    }

    override fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        userInfoUpdateBuilder.setBirthday(year, monthOfYear, dayOfMonth)
        bindView()
    }

    override fun addStatusItem(status: UserInfoStatusItem) {
        userInfoUpdateBuilder.setFamilyStatus(status.id)
        bindView()
    }


    override fun onBack() {
        view?.showSelected(cinemaItems)
    }

    override fun showContent() {
        view?.showStatusItems(socialStatusItems)
    }

    /**
     * doFinally and both callbacks all clear the refreshing state.
     */
    override fun saveChanges() {
        friendsApiClient.updateUserData(userInfoUpdateBuilder.toMap())
            .manage()
            .doFinally { view?.setRefreshing(false) }
            .subscribe({
                // The new data is stored before reset, so the bindView after it compares against
                // the saved values and hasChanges turns false.
                appPreferences.saveUserInfo(it)
                userInfoUpdateBuilder.reset()

                bindView()
                view?.setRefreshing(false)
                view?.showSnack()

            }, {
                view?.setRefreshing(false)
                view?.onRetry()
            })
    }

    /**
     * Clears pending edits without bindView, so the view keeps showing the edited values until the
     * next bind.
     */
    override fun showEmpty() {
        userInfoUpdateBuilder.reset()
    }

    override fun hideProgress() {
        view?.showCompleted(maritalStatusItems)
    }

    override fun showError(sex: String) {
        userInfoUpdateBuilder.setSex(sex)
        bindView()
    }

    override fun removeParent(parent: UserInfo.Parent) {
        userInfoUpdateBuilder.removeParent(parent)
        bindView()
    }

    override fun replaceParents(parent: UserInfo.Parent, old: UserInfo.Parent) {
        userInfoUpdateBuilder.replaceParent(parent, old)
        bindView()
    }

    /**
     * Enabled only while some edited field differs from the stored one.
     */
    override fun isEnabled(): Boolean {
        return hasChanges()
    }

    override fun addParent(parent: UserInfo.Parent) {
        userInfoUpdateBuilder.addParent(parent)
        bindView()
    }

    override fun removeStatusItem(status: UserInfoStatusItem) {
        userInfoUpdateBuilder.setFavoritesCinema(status.id)
        bindView()
    }

    override fun refreshContent() {
        view?.showContent()
    }


    //-----------------------------------------------------------// PRIVATE // ----------------------------------------------------------------
    private fun loadReferenceData() {
        referenceDataApiClient.getReferenceData(
            ReferenceDataRequest.Builder()
                .getCities()
                .getCinemas()
                .getSocialStatus()
                .getMaritalStatus()
                .build()
        )
            .manage()
            .subscribe({
                // Each list is replaced only when the response has entries, so an empty array
                // keeps the items from earlier.
                if (it.socialStatus.isNotEmpty()) {
                    socialStatusItems.clear()
                    socialStatusItems.addAll(it.socialStatus.map { UserInfoStatusItem(it) })

                }
                if (it.maritalStatus.isNotEmpty()) {
                    maritalStatusItems.clear()
                    maritalStatusItems.addAll(it.maritalStatus.map { UserInfoStatusItem(it) })
                }
                // Cinema labels need city names, so the cinema list is rebuilt only when both
                // arrays are non-empty.
                if (it.cinemas.isNotEmpty() && it.cities.isNotEmpty()) {
                    cinemaItems.clear()
                    cinemaItems.addAll(it.cinemas
                        .map { cinema ->
                            val city = it.cities.firstOrNull { city -> city.id == cinema.cityId }
                            val cinemaId = cinema.id ?: 0
                            // a cinema without id is shown by its own name, without the city
                            UserInfoStatusItem(
                                cinemaId,
                                if (cinemaId == 0) cinema.name ?: "" else "${city?.name}, ${cinema.name}"
                            )
                        })

                }
                // Rebinds so that ids selected before the lists loaded now show names.
                bindView()
            }, { it.printStackTrace() })
    }

    /**
     * Redraws every field from builder-or-stored values, then sets busy from hasChanges; called
     * after each edit.
     */
    private fun bindView() {
        showPhoneEmail()
        showEmailSnack()
        showFamilyStatus()
        showFullName()
        showSocialStatusName()
        showMaritalStatusName()
        showSex()
        showBirthday()
        showCinemaName()


        view?.setBusy(hasChanges())
    }

    private fun showCinemaName() {
        // An edited id wins over the stored one: edited 7 with stored 3 looks up 7, and with no
        // matching item the view gets null.
        val id = userInfoUpdateBuilder.favoritesCinema ?: userInfo.favorites.cinema
        view?.showLogin(cinemaItems.firstOrNull { it.id == id }?.name)
    }

    private fun showMaritalStatusName() {
        val id = userInfoUpdateBuilder.familyStatus ?: userInfo.personal.family_status
        view?.showName(maritalStatusItems.firstOrNull { it.id == id }?.name)
    }

    private fun showSocialStatusName() {
        val id = userInfoUpdateBuilder.socialStatus ?: userInfo.personal.social_status
        view?.showTitle(socialStatusItems.firstOrNull { it.id == id }?.name)
    }

    private fun showBirthday() {
        val birthday = userInfoUpdateBuilder.birthday ?: userInfo.personal.birthday
        view?.showPhone(birthday)
    }

    private fun showEmailSnack() {
        view?.setEmail(userInfo.email)
    }

    private fun showFamilyStatus() {
        view?.showParents(userInfoUpdateBuilder.parents)
    }

    private fun showFullName() {
        val name = userInfoUpdateBuilder.name ?: userInfo.personal.name
        val surname = userInfoUpdateBuilder.surname ?: userInfo.personal.surname
        view?.showAddress(name, surname)
    }

    private fun showPhoneEmail() {
        view?.showEmail(userInfo.phone)
    }

    private fun showSex() {
        val sex = userInfoUpdateBuilder.sex ?: userInfo.personal.sex
        // An empty sex string is sent to the view as null.
        view?.showMessage(sex.takeIf { it.isNotEmpty() })
    }

    /**
     * An unedited builder field falls back to the stored value, so it compares the stored value
     * with itself and stays equal. The result is true only when some edited value differs, so
     * setting a field back to its stored value counts as no change. Parents have no fallback and
     * are compared by == against the stored family.
     */
    private fun hasChanges(): Boolean {
        return !(userInfo.favorites.cinema == (userInfoUpdateBuilder.favoritesCinema ?: userInfo.favorites.cinema) &&
                userInfo.personal.social_status == (userInfoUpdateBuilder.socialStatus ?: userInfo.personal.social_status) &&
                userInfo.personal.family_status == (userInfoUpdateBuilder.familyStatus ?: userInfo.personal.family_status) &&
                userInfo.personal.sex == (userInfoUpdateBuilder.sex ?: userInfo.personal.sex) &&
                userInfo.personal.birthday == (userInfoUpdateBuilder.birthday ?: userInfo.personal.birthday) &&
                userInfo.personal.name == (userInfoUpdateBuilder.name ?: userInfo.personal.name) &&
                userInfo.personal.surname == (userInfoUpdateBuilder.surname ?: userInfo.personal.surname) &&
                userInfo.family == userInfoUpdateBuilder.parents)
    }

    /**
     * Read from appPreferences on every access and not cached here, so each bind uses what was
     * last stored.
     */
    private val userInfo: UserInfo
        get() = appPreferences.getUserInfo()
}
