package barmenu;

import app.velbeza.VelbeZaPresenter;
import com.brinovan.multiplex.bar.bar_menu.BarMenuFragment;

/** Sets the injected fields of {@link BarMenuFragment}. */
public final class BarMenuInjector {

    public static void injectPresenter(BarMenuFragment instance, VelbeZaPresenter presenter) {
        instance.presenter = presenter;
    }
}
