/*
 * Static injection setter that stores a ResultViewModel.Factory in a WebViewGameResultActivity's
 * viewModelFactory field.
 */
package gameresultweb;

import com.brinovan.multiplex.game.result.WebViewGameResultActivity;
import resultscreen.ResultViewModel;

/** Sets the injected fields of {@link WebViewGameResultActivity}. */
public final class WebViewResultInjector {

    public static void injectResultModuleFactory(WebViewGameResultActivity instance, ResultViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
