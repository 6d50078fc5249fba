/*
 * Presenter contract for a cities screen, adding one load call.
 */
package app.cities

import app.base.BasePresenter

interface CitiesPresenter : BasePresenter<CitiesView> {
    fun loadCities()
}
