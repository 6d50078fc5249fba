/*
 * Receives the current query text each time it changes.
 */
package listener

interface QueryListener {
    fun onQueryChanged(query: String)
}
