/*
 * Callback reporting which tab position was selected, with its title.
 */
package app.cinema

interface TabSelectionListener {
    fun onTabSelected(position: Int, title: String)
}
