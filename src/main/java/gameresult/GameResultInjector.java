package gameresult;

import com.brinovan.multiplex.game.result.game_result.GameResultFragment;

/** Sets the injected fields of {@link GameResultFragment}. */
public final class GameResultInjector {

    public static void injectResultModuleFactory(GameResultFragment instance, GameResultViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
