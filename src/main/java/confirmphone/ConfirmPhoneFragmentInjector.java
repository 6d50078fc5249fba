/*
 * Puts the given presenter straight into ConfirmPhoneFragment's presenter field and does no other
 * setup.
 */
package confirmphone;

import app.phone.ConfirmPhonePresenter;
import com.brinovan.multiplex.activation.f_confirm_phone.ConfirmPhoneFragment;

/** Sets the injected fields of {@link ConfirmPhoneFragment}. */
public final class ConfirmPhoneFragmentInjector {

    public static void injectPresenter(ConfirmPhoneFragment instance, ConfirmPhonePresenter presenter) {
        instance.presenter = presenter;
    }
}
