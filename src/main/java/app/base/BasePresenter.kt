package app.base

/**
 * A presenter that a screen (the view [V]) attaches to while shown and detaches from when gone.
 * Presenters override the pair they need; [attach] and [detach] lead to [attachView] and [detachView].
 */
interface BasePresenter<V> {

    fun attachView(view: V) {}

    fun detachView() {}

    fun attach(view: V) = attachView(view)

    fun detach() = detachView()
}
