/*
 * Declares registering and unregistering Refreshable children with a parent listener.
 */
package app.cinema

interface ItemActionListener {
    fun register(child: Refreshable)
    fun unregister(child: Refreshable)
}
