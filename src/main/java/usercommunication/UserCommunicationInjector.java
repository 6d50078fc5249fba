/*
 * Gives the user communication activity its feedback view model factory by writing the public
 * vmFactory field directly.
 */
package usercommunication;

import com.brinovan.multiplex.help.UserCommunicationActivity;
import feedback.UserFeedbackViewModel;

/** Sets the injected fields of {@link UserCommunicationActivity}. */
public final class UserCommunicationInjector {

    public static void injectViewModelFactory(UserCommunicationActivity instance, UserFeedbackViewModel.ViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
