/*
 * Callback for a component that can reload its content on request.
 */
package app.cinema

interface Refreshable {
    fun onRefresh()
}
