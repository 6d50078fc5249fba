/*
 * A single callback, onTap, that receives the tapped item's type as a string.
 */
package filters

interface TapListener {
    fun onTap(type: String)
}
