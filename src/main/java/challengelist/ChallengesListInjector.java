/*
 * Writes the ChallengeViewModel factory into the list fragment's vmFactory field, and each call
 * overwrites the previous one.
 */
package challengelist;

import challenges.ChallengeViewModel;
import com.brinovan.multiplex.challenge.challanges_list.ChallengesListFragment;

/** Sets the injected fields of {@link ChallengesListFragment}. */
public final class ChallengesListInjector {

    public static void injectChallengePresenterFactory(ChallengesListFragment instance, ChallengeViewModel.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
