/*
 * Reads the icon, the title resource and the message from the arguments that newInstance writes,
 * picks which text to show, and closes on a tap.
 */
package com.brinovan.multiplex.a_schema

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinovan.multiplex.databinding.DTipDialogBinding

/** A short tip over the seat schema: an icon and a text (the string [KEY_TITLE] names, else the message); a tap closes it. */
class TipDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DTipDialogBinding.inflate(inflater, container, false)
        // This throws when the dialog is created without arguments, so it has to be built through
        // newInstance.
        val args = requireArguments()
        binding.icon.setImageResource(args.getInt(KEY_ICON))
        // -1 means no title: newInstance always stores the titleRes it is given, so
        // newInstance(icon, -1, text) shows text.
        val titleRes = args.getInt(KEY_TITLE, -1)
        binding.tip.text = if (titleRes != -1) getString(titleRes) else args.getString(KEY_MESSAGE, "")
        // The tap listener sits on the whole container, not only on the text.
        binding.container.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val KEY_ICON = "KEY_ICON"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MESSAGE = "KEY_MESSAGE"

        fun newInstance(icon: Int, titleRes: Int, message: String) = TipDialog().apply {
            arguments = Bundle().apply {
                putInt(KEY_ICON, icon)
                putInt(KEY_TITLE, titleRes)
                putString(KEY_MESSAGE, message)
            }
        }
    }
}
