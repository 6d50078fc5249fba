/*
 * A dialog fragment that asks for a phone number in a masked field. On the button press, the
 * unmasked digits go to callback.onTypeSelected and the dialog closes. Cancelling the dialog calls
 * onCleared instead. Views are found through an id cache that onDestroyView empties, so a
 * recreated view never returns references to the old one.
 */
package com.brinovan.multiplex.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import br.com.sapereaude.maskedEditText.MaskedEditText
import app.ui.ToastHelper
import app.extensions.setOnClick as click
import app.cinema.ui.FilterCallback
import app.ui.PhoneValidator
import com.brinovan.multiplex.R
import com.brinovan.multiplex.R.id as ViewIds

class TakePhoneAlertDialog : DialogFragment() {
    private companion object {
        fun focusPhoneAndShowKeyboard(dialog: TakePhoneAlertDialog) {
            dialog.findCachedView<MaskedEditText>(ViewIds.phone_edt)!!.requestFocus()
            dialog.context?.let {
                PhoneValidator.showKeyboard(
                    it,
                    dialog.findCachedView<MaskedEditText>(ViewIds.phone_edt)
                )
            }
        }
    }


    var callback: FilterCallback? = null

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onCleared()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.take_phone_dialog_layout,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers focus and the keyboard until the field is attached, when the request can
        // take effect.
        findCachedView<MaskedEditText>(ViewIds.phone_edt)!!.post { focusPhoneAndShowKeyboard(this) }
        findCachedView<AppCompatButton>(ViewIds.open_email_btn)!!.click {
            // rawText is the input without mask characters; anything under 10 digits, empty
            // included, gets a toast and no callback.
            if (findCachedView<MaskedEditText>(ViewIds.phone_edt)!!.rawText.isEmpty() || findCachedView<MaskedEditText>(
                    ViewIds.phone_edt
                )!!.rawText.length < 10
            ) {
                activity?.let { ToastHelper.show(it, "Введите номер телефона") }
                return@click
            }
            // Dismissal happens only inside this block, so with no callback set the dialog stays
            // open after a valid number.
            callback?.let {
                it.onTypeSelected(findCachedView<MaskedEditText>(ViewIds.phone_edt)!!.rawText)
                dismiss()
            }
        }
    }

    private fun clearViewCache() {
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(viewIdInt: Int): T? {
        var view = viewCache.get(viewIdInt)
        if (view != null) return view as T
        view = this.view?.findViewById(viewIdInt)
        if (view != null)
            viewCache.set(viewIdInt, view)
        return view as T?
    }
}
