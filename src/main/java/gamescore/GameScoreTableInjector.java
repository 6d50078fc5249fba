/*
 * Static injection setter that stores a ResultViewModel.Factory in a GameScoreTableFragment's
 * viewModelFactory field.
 */
package gamescore;

import com.brinovan.multiplex.game.result.game_score_table.GameScoreTableFragment;
import resultscreen.ResultViewModel;

/** Sets the injected fields of {@link GameScoreTableFragment}. */
public final class GameScoreTableInjector {

    public static void injectResultModuleFactory(GameScoreTableFragment instance, ResultViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
