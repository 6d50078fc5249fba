/*
 * Contract for components that can be returned to a starting state.
 */
package app.cinema.ui

interface Resettable {
    fun reset()
}
