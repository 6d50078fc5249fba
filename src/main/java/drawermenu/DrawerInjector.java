package drawermenu;

import app.ui.AppPreferences;
import com.brinovan.multiplex.main.drawer_menu.DrawerMenuFragment;

/** Sets the injected fields of {@link DrawerMenuFragment}. */
public final class DrawerInjector {

    public static void injectAppPreferences(DrawerMenuFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
}
