/*
 * Shows a yes/no confirmation alert and runs the supplied action only when the user presses yes.
 */
package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brinovan.multiplex.R

object ConfirmDialog {

    /**
     * [confirmAction] will be called if the "yes" button was pressed.
     */
    fun showConfirmDialog(
        context: Context,
        confirmAction: () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(R.string.сonfirmation)
            .setMessage(R.string.confirm_challenge_question)
            .setPositiveButton(R.string.yes) { di, _ ->
            confirmAction()
            // The action runs before the dialog is dismissed, and either button closes the dialog.
            di.dismiss()
        }.setNegativeButton(R.string.no) { di, _ -> di.dismiss() }
            .show()
    }

}
