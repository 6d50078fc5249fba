/*
 * Contract for components that commit their pending choice on apply.
 */
package app.cinema.ui

interface SelectionListener {
    fun apply()
}
