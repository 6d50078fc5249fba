package app.ui

/** A value to be handled once, such as an error to show: [getContentIfNotHandled] gives it the first time only. */
class Event<out T>(private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
