/*
 * Contract for the film detail presenter: setters supply film, cinema, user and schedule before
 * start loads data into the attached FilmDetailView.
 */
package filmdetail

import app.base.BasePresenter

interface FilmDetailPresenter : BasePresenter<FilmDetailView> {

    fun setUserName(name: String)

    fun setFilmId(id: String)

    fun setCinemaId(id: String)

    fun showUserInfo()

    fun onActionClick()

    override fun attachView(view: FilmDetailView)

    fun attachAndStart(view: FilmDetailView)

    fun start()

    fun openTrailer()

    fun setSchedule(schedule: String)
}
