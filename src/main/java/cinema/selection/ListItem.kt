/*
 * One list row: kind flag, element, and owning city for cinemas.
 */
package cinema.selection

class ListItem(val isCity: Boolean, val elem: Any, val parentCity: Any?)
