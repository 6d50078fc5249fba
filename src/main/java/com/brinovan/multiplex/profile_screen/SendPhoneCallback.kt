/*
 * Login success handler: saves the field's raw phone text to prefs, then starts activation with
 * the received message when the host activity is ProfileActivity.
 */
package com.brinovan.multiplex.profile_screen

import br.com.sapereaude.maskedEditText.MaskedEditText

class SendPhoneCallback(
    private val fragment: NoAuthorizedUserProfileFragment
) : (String) -> Unit {

    override fun invoke(activationMessage: String) {
        fragment.prefs.savePhone(
            fragment.requireView()
                .findViewById<MaskedEditText>(com.brinovan.multiplex.R.id.phone_edt).rawText
        )
        val context = fragment.activity
        if (context is ProfileActivity) {
            context.startActivation(activationMessage)
        }
    }
}
