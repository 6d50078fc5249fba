/*
 * Runs the shared payment form: it collects phone, name and email, validates them, and routes each
 * payment-button tap to a presenter of type P, which drives the fragment back through the
 * PaymentView callbacks. Views are looked up through a per-view-lifetime cache. The presenter is
 * attached in onViewCreated and detached and destroyed in onDestroy. Google Pay readiness is
 * checked asynchronously once the presenter calls setSavedCardsVisible, and the Google Pay result
 * comes back through onActivityResult under loadPaymentDataRequestCode.
 */
package com.brinovan.multiplex.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import br.com.sapereaude.maskedEditText.MaskedEditText

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brinovan.multiplex.PayWithAuthorisedUserView
import com.brinovan.multiplex.PayWithNoAuthorisedUserView
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.dialogs.InfoDialogFragment
import com.brinovan.multiplex.network.models.UserInfo
import com.brinovan.multiplex.network.models.info.named.CheckBoxData
import com.brinovan.multiplex.payment_2.PaymentActivity2
import com.brinovan.multiplex.profile_screen.ProfileActivity
import com.squareup.picasso.Picasso

import app.ui.AppPreferences
import app.payment2.PaymentPresenter
import app.payment2.PaymentView
import app.booking.BookingDraft
import app.ui.KeyboardUtils
import app.ui.PhoneValidator
import app.ui.TextWatcherAdapter as SimpleTextWatcher
import views.PaymentActionsListener
import com.brinovan.multiplex.R.id as ViewIds

import app.ui.ToastHelper

import javax.inject.Inject

abstract class BasePaymentFragment<P : PaymentPresenter> : BaseFragment(), PaymentView, PaymentActionsListener,
    PayWithAuthorisedUserView.Listener {

    @Inject
    lateinit var configProvider: BookingDraft

    /**
     * Supplied by each subclass. It receives this fragment as its view in onViewCreated and is
     * released in onDestroy, so it must exist before the view is created.
     */
    abstract val presenter: P

    /**
     * Stays null until onViewCreated runs with an attached activity. Readiness checks skip it when
     * null, but showPaymentDataRequest requires it to be set.
     */
    private var paymentsClient: PaymentsClient? = null

    /**
     * Maps view ids to views of the current view hierarchy only. onDestroyView empties it so a
     * recreated view never gets views from the old one.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view if present, otherwise searches the fragment's view. A miss,
     * including a call when there is no view, is not cached, so a later call searches again.
     */
    open fun findViewCached(@IdRes viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        val v = view?.findViewById<View>(viewId)
        if (v != null) {
            viewCache[viewId] = v
        }
        return v
    }

    /**
     * Every id cast with a non-null cast in this class must exist in this layout with the matching
     * type, or the cast throws ClassCastException or NullPointerException.
     */
    override fun getLayoutId() = R.layout.f_payment

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        activity?.actionBar?.title = getString(R.string.user_info)


        activity?.let { activity ->
            paymentsClient = unnamed.PaymentsUtil.createPaymentsClient(activity)
        }
        // The argument is read before the next line overwrites it with false. A view recreated
        // later in the same fragment therefore passes false and skips loading payment info again.
        presenter.loadAdvertising(needLoadPaymentInfo())
        // строго ПОСЛЕ
        arguments?.putBoolean(KEY_ARG_NEED_LOAD_PAYMENT_INFO, false)

        (findViewCached(ViewIds.phone_edt) as MaskedEditText)
            .addTextChangedListener(object : SimpleTextWatcher() {
                // Each edit of the phone, email or name field rebuilds the whole UserInfo and
                // pushes it, so the presenter always holds the latest values of all three.
                override fun afterTextChanged(editable: Editable?) {
                    super.afterTextChanged(editable)
                    presenter.setUserInfo(buildUserInfo())
                }
            })

        (findViewCached(ViewIds.email_edt) as TextInputEditText).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.setUserInfo(buildUserInfo())
            }
        })
        (findViewCached(ViewIds.name_edt) as TextInputEditText).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                presenter.setUserInfo(buildUserInfo())
            }
        })
        (findViewCached(ViewIds.input_another_email) as RadioButton)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Choosing another email disables the authorised pay buttons until the
                    // new-email watcher sees a valid address. Unchecking restores them and clears
                    // both the text and any error.
                    showNewEmailInput()
                    setAuthorisedButtonsActive(false)
                } else {
                    hideNewEmailInput()
                    clearNewEmailInput()
                    setAuthorisedButtonsActive(true)
                }
            }

        (findViewCached(ViewIds.new_email_edt) as TextInputEditText).addTextChangedListener(object :
            SimpleTextWatcher() {
            // Nothing happens until the text contains "@". Before that, the buttons keep the
            // disabled state set when the radio button was checked. An invalid address shows an
            // error and keeps them disabled, while a valid one enables them and pushes the new
            // user info.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                if (s?.contains("@") == true) {
                    if (PhoneValidator.isValidEmail(s.toString())) {
                        setAuthorisedButtonsActive(true)
                        presenter.setUserInfo(buildUserInfo())
                        (findViewCached(ViewIds.new_email_input) as TextInputLayout).error = null
                    } else {
                        setAuthorisedButtonsActive(false)
                        (findViewCached(ViewIds.new_email_input) as TextInputLayout).error = getString(
                            R.string.incorrect_email
                        )
                    }
                }
            }
        })
    }

    /**
     * Passes if either the new-email field or the main email field holds a valid address after
     * trimming. A valid new email alone is enough even if the main field is invalid.
     */
    private fun hasValidEmail(): Boolean =
        PhoneValidator.isValidEmail((findViewCached(ViewIds.new_email_edt) as TextInputEditText).text.toString().trim()) ||
                PhoneValidator.isValidEmail((findViewCached(ViewIds.email_edt) as TextInputEditText).text.toString().trim())

    /**
     * The DONE handlers are installed again on every resume. Each call replaces the field's single
     * editor-action listener, so they do not pile up.
     */
    override fun onResume() {
        super.onResume()

        (findViewCached(ViewIds.phone_edt) as MaskedEditText)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // спрятать клаву + убрать фокус
                    KeyboardUtils.hideKeyboard(requireActivity())
                    (findViewCached(ViewIds.phone_edt) as MaskedEditText).clearFocus()
                    // Returning true consumes the DONE action. Any other action returns false and
                    // keeps the default IME behaviour.
                    true
                } else false
            }
        (findViewCached(ViewIds.new_email_edt) as TextInputEditText)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // спрятать клаву + убрать фокус
                    KeyboardUtils.hideKeyboard(requireActivity())
                    (findViewCached(ViewIds.new_email_edt) as TextInputEditText).clearFocus()
                    true
                } else false
            }
        (findViewCached(ViewIds.name_edt) as TextInputEditText)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // спрятать клаву + убрать фокус
                    KeyboardUtils.hideKeyboard(requireActivity())
                    (findViewCached(ViewIds.name_edt) as TextInputEditText).clearFocus()
                    true
                } else false
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Defaults to true when there are no arguments or the key was never stored. Only onViewCreated
     * writes false.
     */
    protected fun needLoadPaymentInfo(): Boolean {
        // Значение по умолчанию — true
        return arguments?.getBoolean(KEY_ARG_NEED_LOAD_PAYMENT_INFO, true) ?: true
    }

    private fun clearNewEmailInput() {
        (findViewCached(ViewIds.new_email_input) as TextInputLayout).error = null
        (findViewCached(ViewIds.new_email_edt) as TextInputEditText).setText("")
    }

    private fun setAuthorisedButtonsActive(isActive: Boolean) {
        (findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView).setButtonsIsActive(isActive)
    }

    open fun hideNewEmailInput() {
        (findViewCached(ViewIds.new_email_input) as TextInputLayout).setVisibility(View.GONE)
    }

    open fun showNewEmailInput() {
        (findViewCached(ViewIds.new_email_input) as TextInputLayout).setVisibility(View.VISIBLE)
    }

    /**
     * Assumes paymentsClient was created in onViewCreated. onActivityResult below handles the
     * outcome by matching loadPaymentDataRequestCode.
     */
    override fun showPaymentDataRequest(paymentRequest: PaymentDataRequest) {

        AutoResolveHelper.resolveTask(
            paymentsClient!!.loadPaymentData(paymentRequest),
            activity as AppCompatActivity,
            loadPaymentDataRequestCode
        )

    }

    /**
     * The phone field shows the number without a leading "38". buildUserInfo and onLoginClicked
     * add "38" back, so a stored phone "38" plus digits d shows as d and is sent as "38" plus d
     * again.
     */
    override fun showUserInfo(name: String, email: String, phone: String, currentEmail: String) {
        (findViewCached(ViewIds.name_edt) as TextView?)?.text = name
        (findViewCached(ViewIds.email_edt) as TextView?)?.text = email
        (findViewCached(ViewIds.phone_edt) as TextView?)?.text = phone.removePrefix("38")
        showCurrentEmail(currentEmail)
    }

    private fun validateEmailChoice(): Boolean {
        // -1 is the RadioGroup value for no button checked. A choice is demanded only while the
        // group is visible, and showCurrentEmail hides the group when there is no current email.
        val checkedId = (findViewCached(ViewIds.email_group) as RadioGroup).checkedRadioButtonId

        if ((findViewCached(ViewIds.email_group) as RadioGroup).visibility == View.VISIBLE && checkedId == -1) {
            showChooseEmailDialog()
            return false
        }
        return true
    }

    protected fun validateTermsAndRemote(): Boolean {
        // The remote checkbox counts as satisfied while it is not visible. The terms checkbox must
        // always be checked, and either failure shows the same terms dialog.
        val remoteId = (findViewCached(ViewIds.remoteCheckBox) as CheckBox).let { it.visibility != View.VISIBLE || it.isChecked }
        return if ((findViewCached(ViewIds.termsCheckBox) as CheckBox).isChecked && remoteId) {
            true
        } else {
            showTermsInfoDialog()
            false
        }
    }

    /**
     * If the container is already fully transparent, only the dialog is shown and the alpha is
     * left at 0. Otherwise loading dims the container to 0.5, and finishing restores it to 1.
     */
    override fun setLoading(isLoading: Boolean) {
        val container: LinearLayout = findViewCached(ViewIds.layoutContainer) as LinearLayout
        if (isLoading && container.alpha == 0f) {
            showLoadingDialog(requireContext())
        } else if (isLoading) {
            showLoadingDialog(requireContext())
            container.animate()
                .alpha(0.5f)
                .start()
        } else {
            dismissLoadingDialog()
            container.animate()
                .alpha(1f)
                .start()
        }
    }

    /**
     * Without payment info, both payment views are hidden. With it, exactly one is shown, that one
     * gets this fragment as its listener, and the hidden one's listener is cleared so it cannot
     * call back.
     */
    protected open fun updatePaymentViews(isUserLoggedIn: Boolean) {
        presenter.getPaymentInfo()?.let {
            if (isUserLoggedIn) {
                (findViewCached(ViewIds.no_authorised_view) as PayWithNoAuthorisedUserView).visibility =
                    View.GONE
                (findViewCached(ViewIds.no_authorised_view) as PayWithNoAuthorisedUserView).setListener(
                    null
                )
                (findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView).visibility =
                    View.VISIBLE
                (findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView).setListener(
                    this@BasePaymentFragment
                )
            } else {
                (findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView).visibility =
                    View.GONE
                (findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView).setListener(
                    null
                )
                (findViewCached(ViewIds.no_authorised_view) as PayWithNoAuthorisedUserView).visibility =
                    View.VISIBLE
                (findViewCached(ViewIds.no_authorised_view) as PayWithNoAuthorisedUserView).setListener(
                    this@BasePaymentFragment
                )
            }
        } ?: run {
            (findViewCached(ViewIds.no_authorised_view) as PayWithNoAuthorisedUserView).visibility =
                View.GONE
            (findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView).visibility =
                View.GONE
        }
    }

    /**
     * Showing the remote checkbox makes validateTermsAndRemote require it to be checked.
     * hideCheckBox removes that requirement.
     */
    override fun showCheckBox(checkBoxData: CheckBoxData) {
        (findViewCached(ViewIds.remoteCheckBox) as CheckBox?)?.run {
            text = checkBoxData.message
            visibility = View.VISIBLE
        }
    }

    override fun hideCheckBox() {
        (findViewCached(ViewIds.remoteCheckBox) as CheckBox?)?.visibility = View.GONE
    }

    /**
     * Checks run in order: empty phone, then email, then phone format. Only the first failure is
     * reported, so an empty phone shows enter_user_info even when the email is also invalid.
     */
    protected fun validatePhoneAndEmail(): Boolean {
        return when {
            (findViewCached(ViewIds.phone_edt) as MaskedEditText).rawText.isNotEmpty() -> {
                if (hasValidEmail()) {
                    if (PhoneValidator.isValidPhone((findViewCached(ViewIds.phone_edt) as MaskedEditText).rawText)) {
                        true
                    } else {
                        activity?.let {
                            ToastHelper.showToast(
                                it,
                                getString(R.string.please_enter_phone_number)
                            )
                        }
                        false
                    }
                } else {
                    activity?.let { ToastHelper.showToast(it, getString(R.string.input_correct_email)) }
                    false
                }
            }

            else -> {
                activity?.let { ToastHelper.showToast(it, getString(R.string.enter_user_info)) }
                false
            }
        }
    }

    /**
     * Parses the readiness request into an IsReadyToPayRequest and asks the client asynchronously.
     * It does nothing if the request, its parsing or the client is null. The callback goes to the
     * companion helper with this fragment.
     */
    private fun requestPaymentData() {
        unnamed.PaymentsUtil.isReadyToPayRequest()?.let { data ->
            IsReadyToPayRequest.fromJson(data.toString())?.let {
                paymentsClient?.isReadyToPay(it)?.addOnCompleteListener { task ->
                    onPaymentTaskComplete(this, task)
                }
            }
        }
    }

    companion object {
        const val loadPaymentDataRequestCode = 5445
        private const val KEY_ARG_NEED_LOAD_PAYMENT_INFO = "KEY_ARG_NEED_LOAD_PAYMENT_INFO"
        /**
         * getResult throws ApiException when the readiness query failed, and that case is only
         * logged. A false or null result changes nothing, so the Google Pay button keeps whatever
         * state it had.
         */
        private fun onPaymentTaskComplete(
            fragment: BasePaymentFragment<*>, task: Task<Boolean>
        ) {
            try {
                val isReadyToPayJson: Boolean? = task.getResult(ApiException::class.java)
                if (isReadyToPayJson == true) {
                    setViewButtonsActive(fragment, isReadyToPayJson)
                }
            } catch (exception: ApiException) {
                Log.e("GPayConstants", exception.message, exception)
            }
        }

        /**
         * Picks the view by the login state at callback time, not at request time. Nullable casts
         * make it a no-op if the fragment's view is gone.
         */
        private fun setViewButtonsActive(fragment: BasePaymentFragment<*>, isActive: Boolean) {
            if (fragment.isUserAuthorised()) {
                (fragment.findViewCached(ViewIds.authorised_view) as PayWithAuthorisedUserView?)?.setGooglePayAvailable(
                    isActive
                )
            } else {
                (fragment.findViewCached(ViewIds.no_authorised_view) as PayWithNoAuthorisedUserView?)?.setGooglePayAvailable(
                    isActive
                )
            }
        }
    }

    /**
     * Only has an effect for a logged-in user when the current_email view exists. With an empty
     * email, checking input_another_email fires its listener, which shows the new-email field and
     * disables the authorised buttons, and hiding the group lets validateEmailChoice pass.
     */
    private fun showCurrentEmail(email: String) {
        if (isUserAuthorised()) {
            (findViewCached(ViewIds.current_email) as RadioButton?)?.run {
                text = email
                visibility = when {
                    email.isNotEmpty() -> View.VISIBLE
                    else -> View.GONE
                }
                if (email.isEmpty()) {
                    (findViewCached(ViewIds.input_another_email) as RadioButton)
                        .isChecked = true
                    (findViewCached(ViewIds.email_group) as RadioGroup).visibility = View.GONE
                } else {
                    (findViewCached(ViewIds.email_group) as RadioGroup).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showChooseEmailDialog() {
        activity?.let {
            val title = getString(R.string.choose_email_title)
            val description = getString(R.string.choose_email_description)
            // Both info dialogs use the tag "infoDialog" and do nothing when the fragment has no
            // activity.
            val dialog = InfoDialogFragment(title, description,3000)
            dialog.show(it.supportFragmentManager, "infoDialog")
        }
    }

    private fun showTermsInfoDialog() {
        activity?.let {
            val title = getString(R.string.terms_info_title)
            val description = getString(R.string.terms_info_description)
            val dialog = InfoDialogFragment(title, description, 3000)
            dialog.show(it.supportFragmentManager, "infoDialog")
        }
    }

    /**
     * Only loadPaymentDataRequestCode is handled here. Results for other request codes, including
     * the 228 used by onLoginClicked, fall through unhandled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            loadPaymentDataRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val paymentData =
                            data?.let { PaymentData.getFromIntent(it) }
                        paymentData?.let {
                            // The payment uses the form values at the moment the result arrives,
                            // not at the moment of the tap.
                            presenter.requestGPayPayment(buildUserInfo(), paymentData)
                        } ?: run {
                            activity?.let {
                                ToastHelper.showToast(
                                    it,
                                    "GPay PaymentData error."
                                )
                            }
                        }
                    }

                    // An error result logs the status code and message and shows a toast. It does
                    // nothing if data or its status is null.
                    AutoResolveHelper.RESULT_ERROR -> {
                        data?.let { AutoResolveHelper.getStatusFromIntent(it)?.let { status ->
                            Log.e(
                                "GPayConstants",
                                "${status.statusCode} ${status.statusMessage}"
                            )
                            activity?.let { ToastHelper.showToast(it, "GPay error.") }
                        } }
                    }
                }
                // Any result other than RESULT_OK, including cancel and error, re-enables the
                // presenter. RESULT_OK without PaymentData only shows a toast and does not call
                // enable.
                if (resultCode != Activity.RESULT_OK) {
                    presenter.enable()
                }
            }
        }
    }

    protected fun isUserAuthorised() = presenter.isUserLoggedIn

    /**
     * The main email field wins whenever it is non-empty. The new-email field is used only when
     * the main one is empty, and the phone is always sent as "38" plus the unmasked digits.
     */
    protected fun buildUserInfo(): UserInfo {
        val email =
            if ((findViewCached(ViewIds.email_edt) as TextInputEditText).text.isNullOrEmpty()) {
                (findViewCached(ViewIds.new_email_edt) as TextInputEditText).text.toString()
            } else {
                (findViewCached(ViewIds.email_edt) as TextInputEditText).text.toString()
            }
        return UserInfo(
            "38" + (findViewCached(ViewIds.phone_edt) as MaskedEditText).rawText,
            (findViewCached(ViewIds.name_edt) as TextInputEditText).text.toString(),
            email
        )
    }

    /**
     * The presenter is detached before being destroyed, and both happen before the superclass
     * teardown.
     */
    override fun onDestroy() {
        presenter.detachView()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Nullable casts let this run even when the view or a field is absent.
     */
    override fun onPause() {
        (findViewCached(ViewIds.phone_edt) as MaskedEditText?)?.clearFocus()
        (findViewCached(ViewIds.email_edt) as TextInputEditText?)?.clearFocus()
        (findViewCached(ViewIds.name_edt) as TextInputEditText?)?.clearFocus()
        super.onPause()
    }

    override fun onLoginClicked() {
        // Stores only the prefixed phone before opening the profile screen.
        prefs.saveUserInfo(UserInfo("38" + (findViewCached(ViewIds.phone_edt) as MaskedEditText).rawText))
        val intent = Intent(requireContext(), ProfileActivity::class.java)
        startActivityForResult(intent, 228)
    }

    /**
     * Every pay handler runs the same three checks in the same order and stops at the first
     * failure, so one tap shows at most one message.
     */
    override fun onPayWithSavedCardClicked() {
        if (!validatePhoneAndEmail())
            return
        if (!validateTermsAndRemote())
            return
        if (!validateEmailChoice())
            return
        presenter.requestMasterpassPayment(buildUserInfo())
    }

    /**
     * Unlike the other handlers, this passes no user info. The presenter keeps it current through
     * setUserInfo from the field watchers.
     */
    override fun onGooglePayClicked() {
        if (!validatePhoneAndEmail())
            return
        if (!validateTermsAndRemote())
            return
        if (!validateEmailChoice())
            return
        presenter.loadPaymentData()
    }

    override fun onPayByNewCardClicked() {
        if (!validatePhoneAndEmail())
            return
        if (!validateTermsAndRemote())
            return
        if (!validateEmailChoice())
            return
        presenter.requestDefaultOrder(buildUserInfo())
    }

    override fun onPayByCardClicked() {
        if (!validatePhoneAndEmail())
            return
        if (!validateTermsAndRemote())
            return
        if (!validateEmailChoice())
            return
        presenter.requestPrivatPayment(buildUserInfo())
    }

    override fun setSavedCardsVisible(isVisible: Boolean) {
        // The readiness request is asynchronous, so updatePaymentViews runs first. The later
        // callback then marks Google Pay available on whichever view is visible.
        requestPaymentData()
        updatePaymentViews(isVisible)
    }

    /**
     * While the login prompt is shown, the email and phone inputs are hidden, and they return when
     * it is hidden.
     */
    override fun showLoginPrompt(show: Boolean) {
        (findViewCached(ViewIds.auth_email_container) as LinearLayout).setVisibility(if (show) View.VISIBLE else View.GONE)
        (findViewCached(ViewIds.email_input) as TextInputLayout).setVisibility(if (show) View.GONE else View.VISIBLE)
        (findViewCached(ViewIds.ti_phone) as TextInputLayout).setVisibility(if (show) View.GONE else View.VISIBLE)
    }

    /**
     * The banner becomes visible as soon as Picasso starts loading into it, before the image
     * arrives.
     */
    override fun showAdvertisingImage(urlImage: String) {
        val requestCreator = Picasso.get().load(urlImage)
        (findViewCached(ViewIds.iv_advertising_banner) as ImageView).let {
            requestCreator.into(it)
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing unless the host activity is a PaymentActivity2 with a presenter.
     */
    override fun showPaymentProcessScreen() {
        (activity as? PaymentActivity2)?.presenter?.showOrderPayment()
    }

    /**
     * Skipped when the fragment has no context. The OK button only dismisses the dialog.
     */
    override fun showError(message: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
