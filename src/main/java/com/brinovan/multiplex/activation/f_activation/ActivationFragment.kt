/*
 * Shows the message it was given, forwards the entered code to the injected SmsCodeContract, and
 * reacts to its callbacks as the SmsCodeView. The presenter is attached once the view exists and
 * detached before the view is destroyed, so it is bound for the lifetime of the view.
 */
package com.brinovan.multiplex.activation.f_activation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.auth.SmsCodeContract
import app.auth.SmsCodeView
import app.database.AppComponent
import app.ui.ToastHelper
import com.brinovan.multiplex.R
import com.brinovan.multiplex.base.BaseFragment
import com.brinovan.multiplex.databinding.AActivationFragmentBinding
import com.brinovan.multiplex.utils.extensions.viewbinding.FragmentViewBindingProperty
import javax.inject.Inject

/** The sign-in's SMS code: the server's message, then the code; once it is accepted the screen closes with OK. */
class ActivationFragment : BaseFragment(), SmsCodeView {

    companion object {
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(message: String) = ActivationFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_MESSAGE, message)
            }
        }
    }

    @Inject
    lateinit var presenter: SmsCodeContract

    private val binding by FragmentViewBindingProperty(this, AActivationFragmentBinding::class.java)

    override fun getLayoutId() = R.layout.a_activation_fragment

    override fun injectDependencies(component: AppComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.description.text = arguments?.getString(KEY_MESSAGE).orEmpty()
        // The code view hands a finished code to submitCode.
        binding.activationCodeView.listener = this
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun submitCode(code: String?) {
        // A null code is ignored.
        presenter.confirmCode(code ?: return)
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.isVisible = show
    }

    override fun onAuthSuccess() {
        // RESULT_OK tells the screen that started ActivationActivity that the sign-in passed.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun showWrongCodeError() {
        ToastHelper.show(context, R.string.wrong_code)
        // The wrong code is cleared so that a new one can be typed.
        binding.activationCodeView.clearCode()
    }
}
