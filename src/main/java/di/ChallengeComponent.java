package di;

import com.brinovan.multiplex.challenge.ChallengeActivity;
import com.brinovan.multiplex.challenge.challanges_list.ChallengesListFragment;
import com.brinovan.multiplex.challenge.challenges_details_list.ChallengeDetailListFragment;

/** The graph of one challenges screen: its router and view models. */
public interface ChallengeComponent {

    void inject(ChallengesListFragment fragment);

    void inject(ChallengeDetailListFragment fragment);

    void inject(ChallengeActivity activity);

    interface Builder {
        ChallengeComponent create(ChallengeActivity activity);
    }
}
