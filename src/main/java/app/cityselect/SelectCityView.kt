/*
 * Contract for a view that is built through a factory and then bound to the city and cinema
 * selection activity.
 */
package app.cityselect

import com.brinovan.multiplex.select_city_and_cinema.SelectCityAndCinemaActivity

interface SelectCityView {
    interface ViewFactory {
        fun createView(): SelectCityView
    }

    fun bindView(selectCityActivity: SelectCityAndCinemaActivity)
}
