/*
 * Runs when leaving UserCommunicationActivity: for the delete-account subject it first clears the
 * user session, then starts MainActivity with IS_CAN_RUN_UPCOMING_SESSION_FLOW set to false.
 */
package com.brinovan.multiplex.help

import android.content.Intent
import com.brinovan.multiplex.main.MainActivity
import feedback.FeedbackSubject

internal class UserCommunicationExitAction(private val activity: UserCommunicationActivity) : () -> Unit {

    override fun invoke() {
        navigateToMain()
    }

    private fun navigateToMain() {
        if(activity.helpOption == FeedbackSubject.DELETE_ACCOUNT.key) {
            activity.clearUserSession()
        }
        Intent(activity, MainActivity::class.java)
                .apply { putExtra("IS_CAN_RUN_UPCOMING_SESSION_FLOW", false) }
                .also {
                    activity.startActivity(it)
                }
    }

}
