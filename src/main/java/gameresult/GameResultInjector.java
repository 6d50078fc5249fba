/*
 * Static injection setter that stores a ResultViewModel.Factory in a GameResultFragment's
 * viewModelFactory field.
 */
package gameresult;

import com.brinovan.multiplex.game.result.game_result.GameResultFragment;
import resultscreen.ResultViewModel;

/** Sets the injected fields of {@link GameResultFragment}. */
public final class GameResultInjector {

    public static void injectResultModuleFactory(GameResultFragment instance, ResultViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
