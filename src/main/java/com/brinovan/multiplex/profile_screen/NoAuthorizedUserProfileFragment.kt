/*
 * Phone-entry screen shown when no user is authorized: it fills the phone field from stored user
 * info, keeps the next button enabled only while the masked field's raw text passes the validator,
 * and sends a login request on tap. The text watcher is attached in onResume and removed in
 * onPause, so the button follows typing only while the fragment is resumed. A successful login
 * passes the server's message to SendPhoneCallback, which saves the phone and asks the hosting
 * ProfileActivity to start activation. A failure becomes a dialog for HTTP 429 and a toast for
 * anything else.
 */
package com.brinovan.multiplex.profile_screen

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import app.ui.ToastHelper
import app.extensions.setOnClick as setOnClickAction
import retrofit2.HttpException
import privacy.PrivacyAgreementText
import app.ui.KeyboardUtils
import app.ui.PhoneValidator

class NoAuthorizedUserProfileFragment : BaseFragment() {
    /**
     * Checks the next button again after every edit; the other two callbacks do nothing.
     */
    private val phoneWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            updateNextButtonState()
        }
    }

    override fun getLayoutId() = R.layout.auth_user_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val user = prefs.getUserInfo()
        if (user != null) {
            if (user.phone.isNotEmpty()) {
                // If the stored phone starts with "38", that prefix is removed so the field holds
                // only the part the user types, and onNextClick adds it back: "38XXXXXXXXX" is
                // shown as "XXXXXXXXX".
                requireView().findViewById<MaskedEditText>(R.id.phone_edt).setText(
                    user.phone.removePrefix("38"), TextView.BufferType.EDITABLE
                )
            }
        }

        // Runs once at creation so the button matches the prefilled text before the watcher sees
        // any edit.
        updateNextButtonState()
        requireView().findViewById<AppCompatButton>(R.id.next_btn).setOnClickAction { onNextClick() }
        // LinkMovementMethod makes the clickable spans in the agreement text respond to taps; each
        // link opens through openUrl and is drawn without an underline.
        requireView().findViewById<TextView>(R.id.term_and_policy).movementMethod =
            LinkMovementMethod.getInstance()

        requireView().findViewById<TextView>(R.id.term_and_policy).text =
            PrivacyAgreementText.buildAgreementText(
                requireContext(),
                { url -> openUrl(url) },
                UNDERLINE_DISABLER
            )
    }

    /**
     * The watcher is detached here because addTextChangedListener does not check for duplicates,
     * and each resume adds it again.
     */
    override fun onPause() {
        requireView().findViewById<MaskedEditText>(R.id.phone_edt).removeTextChangedListener(
            phoneWatcher
        )
        super.onPause()
    }

    override fun onResume() {
        val phoneEdt = requireView().findViewById<MaskedEditText>(R.id.phone_edt)
        phoneEdt.addTextChangedListener(phoneWatcher)
        // A setter replaces any earlier listener, so unlike the watcher this one needs no removal
        // in onPause.
        phoneEdt.setOnEditorActionListener { _, actionId, _ -> onPhoneEditorAction(actionId) }

        super.onResume()
    }

    /**
     * Returns true only for the Done action, after hiding the keyboard, which marks the action as
     * consumed; every other action returns false so default handling goes on.
     */
    private fun onPhoneEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(requireActivity())
            return true
        }

        return false
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW for the parsed URI.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun updateNextButtonState() {
        val nextBtn = requireView().findViewById<AppCompatButton>(R.id.next_btn)
        // rawText holds only the typed characters without the mask's symbols; the button is
        // enabled exactly when the validator accepts them.
        nextBtn.isEnabled =
            PhoneValidator.isValid(requireView().findViewById<MaskedEditText>(R.id.phone_edt).rawText)
    }

    /**
     * The checkbox is tested before the phone, and each failure shows its own toast; toasts are
     * skipped when the fragment has no activity.
     */
    private fun onNextClick() {
        val checkBoxRule = requireView().findViewById<CheckBox>(R.id.checkbox_rule)
        val context = activity

        if (checkBoxRule.isChecked) {
            if (PhoneValidator.isValid(requireView().findViewById<MaskedEditText>(R.id.phone_edt).rawText)) {
                // The login request sends "38" plus the raw text, so "XXXXXXXXX" is sent as
                // "38XXXXXXXXX"; the returned string goes to SendPhoneCallback.
                apiService.login("38" + requireView().findViewById<MaskedEditText>(R.id.phone_edt).rawText)
                    .subscribe(
                        SendPhoneCallback(this),
                        { throwable ->
                            onLoginError(throwable)
                        })
            } else if (context != null) {
                ToastHelper.show(
                    context,
                    getString(R.string.please_enter_phone_number)
                )
            }
        } else {
            if (context != null) {
                ToastHelper.show(
                    context,
                    getString(R.string.agreement)
                )
            }
        }
    }

    /**
     * HTTP 429 shows a dialog dismissed by OK. Any other HTTP or non-HTTP error shows its message
     * as a toast, or an empty toast when the message is null, and only while the fragment is
     * attached to an activity.
     */
    private fun onLoginError(throwable: Throwable) {
        if (throwable is HttpException) {
            if (throwable.code() == 429) {
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.error))
                    .setMessage(getString(R.string.too_many_auth_requests))
                    .setPositiveButton(getString(android.R.string.ok)
                    ) { dialog, _ -> dialog.dismiss() }.create().show()
            } else {
                activity?.let { ToastHelper.show(it, throwable.message ?: "") }
            }
        } else {
            activity?.let { ToastHelper.show(it, throwable.message ?: "") }
        }
    }

    companion object
}
