package mvp

/** A screen's presenter: loads its data into the view, and stops its work when the view pauses. */
interface Presenter {
    fun load(refresh: Boolean)
    fun pause()
}
