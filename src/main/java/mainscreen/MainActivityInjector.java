/*
 * Static injection setter that stores the OrdersViewModel.ViewModelFactory in a MainActivity's
 * viewModelFactory field.
 */
package mainscreen;

import app.cinema.OrdersViewModel;
import com.brinovan.multiplex.main.MainActivity;

/** Sets the injected fields of {@link MainActivity}. */
public final class MainActivityInjector {

    public static void injectViewModelFactory(MainActivity instance, OrdersViewModel.ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
