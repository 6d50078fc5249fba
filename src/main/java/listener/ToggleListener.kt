/*
 * Switches filtering and sorting on or off, plus a reset action.
 */
package listener

interface ToggleListener {
    fun setFilterEnabled(isEnabled: Boolean)
    fun setSortEnabled(isEnabled: Boolean)
    fun reset()
}
