/*
 * Gives the city and cinema activity its view model factory by writing the public vmFactory field,
 * which is what injectPresenter sets.
 */
package selectcity;

import app.cityselect.SelectCityViewModelImpl;
import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity;

/** Sets the injected fields of {@link SelectCityAndCinemaActivity}. */
public final class SelectCityInjector {

    public static void injectPresenter(SelectCityAndCinemaActivity instance, SelectCityViewModelImpl.SelectCityViewModelFactory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
