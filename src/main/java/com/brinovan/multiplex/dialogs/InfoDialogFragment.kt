/*
 * Shows a message dialog with a header, a body, an OK button with an optional custom label, an
 * optional auto-close timer and optional back-key handling. Header, text, timeout and label come
 * from constructor fields. backKeyEnabled must be set before the dialog is created, because it is
 * read only once, in onCreateDialog.
 */
package com.brinovan.multiplex.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinovan.multiplex.R
import app.extensions.setOnClick as click
import kotlinx.android.synthetic.main.d_info_dialog.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InfoDialogFragment(
        private val header: String,
        private val text: String,
        val timeoutMillis: Long = -1,
        private val buttonText: String = "",
        ) : DialogFragment() {

    /**
     * Read only when the dialog is built; changing it after that has no effect.
     */
    var backKeyEnabled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.d_info_dialog, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        attachBackKeyListener(dialog)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A timeout of -1 keeps the dialog open until the user closes it
        CoroutineScope(Dispatchers.Main).launch {
            // Each onStart launches a new main-thread coroutine; with a timeout of 3000 the dialog
            // closes three seconds after it starts.
            if (timeoutMillis != -1L ) {
                delay(timeoutMillis)
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let { dialog ->
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        header_message.text = header
        message.text = text
        val okButton = button_ok
        okButton.click() {
            dismiss()
        }
        // An empty buttonText keeps the label defined in the layout.
        if (buttonText.isNotEmpty()) okButton.text = buttonText
    }

    private fun attachBackKeyListener(dialog: Dialog) {
        if (backKeyEnabled) {
            dialog.setOnKeyListener { dialogInterface, keyCode, event ->
                handleBackKey(dialog, this, dialogInterface, keyCode, event)
            }
        }
    }

    /**
     * Acts only on the release of the back key. It dismisses the dialog, then forwards the press
     * to the activity's onBackPressed, and returns true to consume the event. Any other key or
     * action returns false, leaving default handling in place.
     */
    private fun handleBackKey(
        dialog: Dialog, infoDialogFragment: InfoDialogFragment,
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dialog.dismiss()
            infoDialogFragment.requireActivity().onBackPressed()
            return true
        }
        return false
    }

}
