/*
 * Fills the report dialog's view model factory and preferences, one field per method, by direct
 * writes; neither method reads the other's field, so their order does not matter.
 */
package report;

import app.feedback.FeedbackViewModel;
import app.ui.AppPreferences;
import com.brinovan.multiplex.dialogs.report.ReportDialogFragment;

/** Sets the injected fields of {@link ReportDialogFragment}. */
public final class FeedbackFragmentInjector {

    public static void injectViewModelFactory(ReportDialogFragment instance, FeedbackViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppPreferences(ReportDialogFragment instance, AppPreferences prefs) {
        instance.appPreferences = prefs;
    }
}
