/*
 * Receives a selected filter type, or notice that filters were cleared.
 */
package app.cinema.ui

interface FilterCallback {
    fun onTypeSelected(type: String)
    fun onCleared()
}
