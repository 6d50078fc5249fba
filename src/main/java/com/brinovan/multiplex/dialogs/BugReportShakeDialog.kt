/*
 * Shows a bug-report prompt whose only wired action, the send button, opens the full report dialog
 * and then closes this prompt.
 */
package com.brinovan.multiplex.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brinovan.multiplex.R
import com.brinovan.multiplex.dialogs.report.ReportDialogFragment
import app.extensions.setOnClick as click
import kotlinx.android.synthetic.main.dialog_shake_bug_report_bottom_sheed.*

class BugReportShakeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_shake_bug_report_bottom_sheed, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        send_message.click {
            // The report dialog goes on the activity's fragment manager rather than this dialog's
            // own, so it is not a child of the prompt that is dismissed right after.
            activity?.supportFragmentManager?.let {
                ReportDialogFragment.create().show(it, ReportDialogFragment::class.java.simpleName)
            }
            // Runs even when there is no activity, so the prompt closes on every tap; the
            // state-loss variant does not throw if the host state was already saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun create(): BugReportShakeDialog {
            return BugReportShakeDialog()
        }
    }
}
