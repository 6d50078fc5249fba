/*
 * Hosts the profile screen and decides which fragment fills the content frame: the authorized
 * profile or the phone-entry screen. On creation, intent data whose last path segment is not empty
 * is taken as an email-change id and sent to the server before user info is reloaded; otherwise
 * user info is loaded directly. Loading fetches user info, saves it, then fetches the loyalty
 * level, and userInfoCallback picks the fragment from the stored authorized flag. Activation
 * returns through onActivityResult with request code 1, which marks the user authorized, reloads
 * data and registers any saved device token; run() undoes this by clearing the session.
 */
package com.brinovan.multiplex.profile_screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.brinovan.multiplex.R
import com.brinovan.multiplex.activation.ActivationActivity
import com.brinovan.multiplex.base.BaseActivity
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.levels.Level
import app.database.AppComponent
import app.events.ClearSessionEvent
import app.events.EventBus
import app.ui.ToastHelper
import action.Callback
import app.logging.Logger
import app.ui.Analytics
import app.ui.Analytics as AppUrls
import java.util.Locale

class ProfileActivity : BaseActivity(), Callback {
    /**
     * Saves the received info first, then picks the fragment from the authorized flag in prefs
     * rather than from the info itself.
     */
    private val userInfoCallback: (UserInfo) -> Unit = { userInfo ->
        prefs.saveUserInfo(userInfo)
        if (prefs.isAuthorized()) {
            replaceFragment(
                AuthorizedUserProfileFragment()
            )
        } else {
            replaceFragment(
                NoAuthorizedUserProfileFragment()
            )
        }
    }

    /**
     * Request code 1 must match the case handled in onActivityResult; changing one means changing
     * the other.
     */
    fun startActivation(activationMessage: String) {
        startActivityForResult(
            ActivationActivity.createIntent(
                this@ProfileActivity, 1, message = activationMessage
            ), 1
        )
    }

    fun loadUserInfo() {
        showLoadingDialog(this)
        apiService.getUserInfo()
            .doFinally {
                dismissLoadingDialog()
            }
            .flatMap { userInfoOut ->
                dataSource.isSeatMapEnabled = userInfoOut.balance.loyaltyId.isNotEmpty()
                prefs.saveUserInfo(userInfoOut)
                apiService.getLevel(userInfoOut.balance.loyaltyLevel)
            }
            .subscribe({ level ->
                val u = prefs.getUserInfo()
                // A null level falls back to a default Level, so curLevel is always set before the
                // fragment is chosen.
                u.curLevel = level ?: Level()
                userInfoCallback(u)
            }, { error -> onUserInfoError(this, error) })
    }

    /**
     * Logout entry point: clears the flag and the session, tells listeners through
     * ClearSessionEvent, and shows the phone-entry screen.
     */
    override fun run() {
        prefs.setAuthorized(false)
        prefs.clearSession()
        EventBus.post(ClearSessionEvent())
        replaceFragment(
            NoAuthorizedUserProfileFragment()
        )
    }

    override fun getLayoutId(): Int = R.layout.profile_activity_layout

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentFrame, fragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 1 is handled; a cancelled activation leaves the current
        // fragment in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    prefs.setAuthorized(true)
                    EventBus.post(ClearSessionEvent())
                    // When the activity was started for a result, or by createIntent, which sets
                    // KEY_FINISH_AFTER_AUTH, it returns RESULT_OK with its own intent and
                    // finishes; the steps below still run after finish is called.
                    if (callingActivity != null) {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        if (intent.hasExtra(KEY_FINISH_AFTER_AUTH)) {
                            hideKeyboard()
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }

                    loadUserInfo()

                    replaceFragment(
                        AuthorizedUserProfileFragment()
                    )
                    Analytics.logEvent(Analytics.authorizationEvent())

                    if (prefs.isAuthorized()) {
                        // A token is registered only when a non-empty one is saved, together with
                        // the device manufacturer and the default locale string, such as "en_US";
                        // success and failure are only logged.
                        if (!prefs.getSavedToken().isNullOrEmpty()) {
                            apiService.registerDeviceToken(
                                prefs.getSavedToken() ?: "",
                                Build.MANUFACTURER,
                                Locale.getDefault().toString()
                            ).subscribe(
                                LogSuccessCallback,
                                { error -> logDeviceTokenError(error) })
                        }
                    }
                }
            }
        }
    }

    private fun hideKeyboard() {
        currentFocus?.let {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        hideKeyboard()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        AppUrls.track(AppUrls.profileScreen())

        // dataString is null for a plain launch; orEmpty turns that into the empty case, which
        // goes to loadUserInfo.
        val action = intent.dataString.orEmpty()
        // The id is the last path segment of the deep link
        if (action.isNotEmpty() && action.replaceBeforeLast("/", "").replace("/", "").isNotEmpty()) {
            // For "a/b/abc123", replaceBeforeLast leaves "/abc123" and removing the slashes gives
            // "abc123"; data ending in "/" yields an empty id and falls back to loadUserInfo.
            val involveId =
                action.replaceBeforeLast("/", "").replace("/", "")
            showLoadingDialog(this)
            apiService.changeEmail(involveId).subscribe({
                // After the change succeeds, fresh user info is fetched. If its email differs from
                // the stored one, the info is saved and routed through userInfoCallback; otherwise
                // the authorized profile is shown without saving.
                apiService.getUserInfo()
                    .doFinally { dismissLoadingDialog() }
                    .subscribe({ userInfo ->
                        if (userInfo.email != prefs.getUserInfo().email) {
                            userInfoCallback(userInfo)
                        } else {
                            replaceFragment(
                                AuthorizedUserProfileFragment()
                            )
                        }
                    }, {
                        // On this path doFinally has already closed the dialog; a failed
                        // changeEmail never reaches doFinally, so onChangeEmailError closes it
                        // instead.
                        ToastHelper.show(this, getString(R.string.change_email_error))
                    })
            }, { error -> onChangeEmailError(this, error) })
        } else {
            loadUserInfo()
        }
    }

    /**
     * Every menu item, the toolbar's up button included, acts as back and is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val KEY_FINISH_AFTER_AUTH = "KEY_FINISH_AFTER_AUTH"

        /**
         * An error whose message contains "401" shows the phone-entry screen, any other message
         * closes the activity, and an error with no message changes nothing.
         */
        private fun onUserInfoError(activity: ProfileActivity, error: Throwable) {
            Logger.debug("", "")
            error.message?.let { message ->
                if (message.contains("401")) {
                    activity.replaceFragment(
                        NoAuthorizedUserProfileFragment()
                    )
                } else {
                    activity.finish()
                }
            }
        }

        private fun logDeviceTokenError(error: Throwable) {
            Logger.error(
                ProfileActivity::class.java.getSimpleName(),
                "Send ESputnikDeviceToken-> Error:${error.message}."
            )
        }

        private fun onChangeEmailError(activity: ProfileActivity, error: Throwable) {
            activity.dismissLoadingDialog()
            ToastHelper.show(activity, activity.getString(R.string.change_email_error))
        }

        /**
         * Intents built here set KEY_FINISH_AFTER_AUTH, so a successful activation finishes the
         * activity with RESULT_OK even when it was not started for a result.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(KEY_FINISH_AFTER_AUTH, true)
            return intent
        }
    }
}
