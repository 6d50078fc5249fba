package filters

/** Told the date ("yyyy-MM-dd") that the user picks in a row of days. */
fun interface DateSelectionListener {
    fun onDateSelected(item: String?)
}
