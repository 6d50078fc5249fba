/*
 * Callback through which DaysAdapter reports the day the user picked.
 */
package filters

interface DateSelectionListener {
    fun onDateSelected(item: String?)
}
