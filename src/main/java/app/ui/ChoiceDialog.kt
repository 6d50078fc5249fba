package app.ui

import android.content.Context
import android.app.AlertDialog
import com.brinovan.multiplex.R

/** A dialog listing [items]; tapping one closes it and hands its index to [onChosen]. */
object ChoiceDialog {
    fun show(context: Context, title: String, items: List<String>, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setItems(items.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onChosen(which)
            }
            .show()
    }
}
