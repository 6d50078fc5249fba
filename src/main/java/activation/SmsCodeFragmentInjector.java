/*
 * Writes a presenter and the app preferences straight into an ActivationFragment's fields, one
 * static call per field, so either can be set alone and neither is checked for null.
 */
package activation;

import app.auth.SmsCodeContract;
import app.ui.AppPreferences;
import com.brinovan.multiplex.activation.f_activation.ActivationFragment;

/** Sets the injected fields of {@link ActivationFragment}. */
public final class SmsCodeFragmentInjector {

    public static void injectPresenter(ActivationFragment instance, SmsCodeContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppPreferences(ActivationFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
