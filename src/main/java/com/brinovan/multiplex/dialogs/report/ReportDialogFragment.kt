/*
 * Injects itself in onAttach and gets the FeedbackViewModel from the injected factory. The two
 * text fields are tied to the model both ways: typing updates it, and its error and state LiveData
 * drive the field errors, the progress bar and the closing of the dialog.
 */
package com.brinovan.multiplex.dialogs.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.extensions.showToast
import app.feedback.FeedbackViewModel
import app.ui.AppPreferences
import app.ui.onTextChanged
import com.brinovan.multiplex.MultiplexApp
import com.brinovan.multiplex.databinding.DialogReportBinding
import javax.inject.Inject

/** The shake report: the user's e-mail and trouble, sent with the zipped log. */
class ReportDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: FeedbackViewModel.ViewModelFactory

    @Inject
    lateinit var appPreferences: AppPreferences

    private lateinit var viewModel: FeedbackViewModel

    /**
     * Inflated once on first use and kept for the life of the fragment.
     */
    private val binding by lazy { DialogReportBinding.inflate(layoutInflater) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, as the ViewModelProvider below needs the factory.
        MultiplexApp.getAppComponent().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeedbackViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtEmail.onTextChanged { viewModel.setEmail(it) }
        binding.edtTrouble.onTextChanged { viewModel.setMessage(it) }
        viewModel.emailError.observe(viewLifecycleOwner) { binding.inputEmail.error = it }
        viewModel.messageError.observe(viewLifecycleOwner) { binding.inputTrouble.error = it }
        viewModel.getUiState().observe(viewLifecycleOwner, ::onStateChanged)
        binding.btnSend.setOnClickListener {
            // The current texts are pushed again so that the check below sees what is in the
            // fields at the moment of the tap.
            viewModel.setEmail(binding.edtEmail.text.toString())
            viewModel.setMessage(binding.edtTrouble.text.toString())
            // A null value counts as disabled, so nothing is sent.
            if (viewModel.getSubmitEnabled().value == true) {
                viewModel.sendFeedback()
            }
        }
    }

    /**
     * Success closes the dialog even when its state is already saved, and Error shows the model's
     * message as a toast; other states only change the progress bar.
     */
    private fun onStateChanged(state: FeedbackViewModel.UiState) {
        binding.progressBar.visibility = if (state is FeedbackViewModel.UiState.Loading) View.VISIBLE else View.GONE
        when (state) {
            is FeedbackViewModel.UiState.Success -> dismissAllowingStateLoss()
            is FeedbackViewModel.UiState.Error -> context?.showToast(state.message)
            else -> Unit
        }
    }

    companion object {
        fun create(): ReportDialogFragment = ReportDialogFragment()
    }
}
