package gameresultweb;

import com.brinovan.multiplex.game.result.WebViewGameResultActivity;
import gameresult.GameResultViewModel;

/** Sets the injected fields of {@link WebViewGameResultActivity}. */
public final class WebViewResultInjector {

    public static void injectResultModuleFactory(WebViewGameResultActivity instance, GameResultViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
