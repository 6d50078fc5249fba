/*
 * Screen callbacks for cities: loading indicators, the city list, and error messages given as
 * resource ids.
 */
package app.cities

import com.brinovan.multiplex.network.models.info.named.City

interface CitiesView {

    fun showLoading()

    fun hideLoading()

    fun hideRefresh()

    fun showCities(cities: List<City>)

    fun showError(messageId: Int)

    fun hideMessage()
}
