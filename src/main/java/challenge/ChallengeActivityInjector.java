/*
 * Writes the router and the view model factory into the challenge activity's fields, and each call
 * replaces the earlier value.
 */
package challenge;

import challenges.ChallengeRouter;
import challenges.ChallengeViewModel;
import com.brinovan.multiplex.challenge.ChallengeActivity;

/** Sets the injected fields of {@link ChallengeActivity}. */
public final class ChallengeActivityInjector {

    public static void injectChallengeRouter(ChallengeActivity instance, ChallengeRouter router) {
        instance.router = router;
    }

    /**
     * The ChallengeViewModel.Factory goes into vmFactory.
     */
    public static void injectChallengePresenterFactory(ChallengeActivity instance, ChallengeViewModel.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
