/*
 * Shows a greeting dialog with the user's name and calls the given callback when the dialog
 * closes. The name and the callback come in through the constructor.
 */
package com.brinovan.multiplex.help

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.brinovan.multiplex.R
import com.brinovan.multiplex.databinding.DialogUserSendFeedbackBinding

class SuccessfulSendFeedbackDialog(
    private val userName: String,
    private val onDismiss: () -> Unit
) : AppCompatDialogFragment() {

    val binding: DialogUserSendFeedbackBinding by lazy { DialogUserSendFeedbackBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fills the hello string with the user's name as its format argument.
        binding.helloTextview.text = getString(R.string.hello, userName)
        binding.okButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs on each dismissal, including the OK button's dismiss() call.
        onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the layout is set here: full width, with the
        // height fitting the content.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {

        val TAG: String = SuccessfulSendFeedbackDialog::class.java.simpleName
    }
}
