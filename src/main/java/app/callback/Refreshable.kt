/*
 * Declares one no-argument refresh callback for implementing classes to provide.
 */
package app.callback

interface Refreshable {
    
    fun refresh()
}
