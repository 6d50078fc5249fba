/*
 * Writes the cities presenter into the presenter field of the cinema choice activity, overwriting
 * any earlier one.
 */
package choicecinemas;

import app.cities.CitiesPresenter;
import com.brinovan.multiplex.choice_cinemas_screen.ChoiceCinemasActivity;

/** Sets the injected fields of {@link ChoiceCinemasActivity}. */
public final class ChoiceCinemasInjector {

    public static void injectPresenter(ChoiceCinemasActivity instance, CitiesPresenter presenter) {
        instance.presenter = presenter;
    }
}
