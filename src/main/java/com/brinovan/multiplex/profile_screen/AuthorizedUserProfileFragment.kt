/*
 * Profile screen for a signed-in user. Dependencies are injected in onCreate, before onViewCreated
 * reads the feature flag, the cached user and the API service. The flag decides whether a loyalty
 * panel bound to cached user data or a plain image is shown. Click handlers open the user info,
 * cards and help screens, and log out by clearing the local session and calling the logout
 * endpoint. A matching activity result asks the host ProfileActivity to reload user info.
 */
package com.brinovan.multiplex.profile_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.R
import app.booking.ShowtimeFilter
import app.ui.AppPreferences
import com.brinovan.multiplex.databinding.ProfileFragmentLayoutBinding
import com.brinovan.multiplex.help.UserCommunicationActivity
import com.brinovan.multiplex.network.ApiService
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.profile_screen.user_info.UserInfoActivity
import com.brinovan.multiplex.ui.CardsActivity
import com.brinovan.multiplex.utils.extensions.viewbinding.FragmentViewBindingProperty
import app.extensions.setOnClick as setClickListener
import action.Callback
import feedback.FeedbackSubject
import javax.inject.Inject

class AuthorizedUserProfileFragment :
    Fragment(R.layout.profile_fragment_layout) {

    /**
     * Binding is tied to this fragment through FragmentViewBindingProperty rather than inflated
     * here, since the layout is passed to the Fragment constructor.
     */
    private val binding by FragmentViewBindingProperty(this, ProfileFragmentLayoutBinding::class.java)

    @Inject
    lateinit var dataSource: ShowtimeFilter

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var apiService: ApiService

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 121 together with RESULT_OK triggers a reload; any other result is
        // ignored.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            (activity as ProfileActivity).loadUserInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated: the lateinit fields below would throw if read before
        // injection.
        MultiplexApp.getAppComponent().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // Exactly one of loyaltyView and image is visible, chosen by this flag.
            if (dataSource.isSeatMapEnabled) {
                loyaltyView.visibility = View.VISIBLE
                image.visibility = View.GONE
                val user = prefs.getUserInfo()
                // With no cached user the loyalty panel stays visible but is not bound.
                user?.let {
                    val balance = user.balance
                    // Example: cards with statuses [0, 1, 1] give the second card, the first with
                    // status 1; an empty list or no match gives a default UserInfo.Card().
                    val card = user.cards.firstOrNull { it.status == 1 } ?: UserInfo.Card()
                    loyaltyView.bindLoyalty(balance, card, user.curLevel)
                }
            } else {
                loyaltyView.visibility = View.GONE
                image.visibility = View.VISIBLE
            }
            profileView.setClickListener {
                startActivity(Intent(requireContext(), UserInfoActivity::class.java))
            }
            btnPaymentCards.setClickListener {
                startActivity(Intent(requireContext(), CardsActivity::class.java))
            }
            exitBtn.setClickListener {
                // The local session is cleared and the host callback runs before the network call,
                // so the UI reacts without waiting; on success the callback runs a second time,
                // and errors are only logged.
                prefs.clearSession()
                (activity as? Callback)?.run()
                apiService.logout()
                    .subscribe(
                        {
                            (activity as? Callback)?.run()
                        },
                        {
                            Log.d("", "")
                        }
                    )
            }
            deleteAccountButton.setOnClickListener {
                val intent = Intent(requireContext(), UserCommunicationActivity::class.java)
                // The help screen is opened with the DELETE_ACCOUNT subject's value under the key
                // "help options".
                intent.putExtra(
                    "help options",
                    FeedbackSubject.DELETE_ACCOUNT.value,
                )
                startActivity(intent)
            }
        }
    }
}
