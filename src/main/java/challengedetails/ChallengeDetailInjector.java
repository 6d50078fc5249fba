/*
 * Writes the ChallengeViewModel factory into the vmFactory field of the details list fragment,
 * replacing any earlier value.
 */
package challengedetails;

import challenges.ChallengeViewModel;
import com.brinovan.multiplex.challenge.challenges_details_list.ChallengeDetailListFragment;

/** Sets the injected fields of {@link ChallengeDetailListFragment}. */
public final class ChallengeDetailInjector {

    public static void injectChallengePresenterFactory(ChallengeDetailListFragment instance, ChallengeViewModel.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
