package selectcity;

import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity;

/** The graph of the city and cinema choice. */
public interface SelectCityComponent {

    void inject(SelectCityAndCinemaActivity activity);

    interface Builder {
        SelectCityComponent build();
    }
}
