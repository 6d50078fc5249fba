package app.payment2

import mvp.Presenter

/** The view that a [Presenter] fills with the sessions it loads. */
interface PresenterView<T> {
    fun showSessions(sessions: T, refresh: Boolean)
    fun showError(e: Throwable)
    fun setPresenter(presenter: Presenter)
    fun setRefreshing(refreshing: Boolean)
}
