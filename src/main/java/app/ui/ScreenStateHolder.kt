package app.ui

/**
 * Holds the state a screen leaves for the next one (the bar products and full-screen QR screens set it again when shown).
 */
object ScreenStateHolder {

    private var state: Int = 0

    fun getState(): Int = state

    fun setState(state: Int) {
        this.state = state
    }
}
