/*
 * Static injection setter that stores a ResultViewModel.Factory in a PublishResultDialog's
 * viewModelFactory field.
 */
package gamepublish;

import com.brinovan.multiplex.game.result.d_publish_result.PublishResultDialog;
import resultscreen.ResultViewModel;

/** Sets the injected fields of {@link PublishResultDialog}. */
public final class PublishResultInjector {

    public static void injectResultModuleFactory(PublishResultDialog instance, ResultViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
