/*
 * Selects whether a picker chooses a date or a time.
 */
package app.dialogs

enum class PickerMode {
    DATE, TIME
}
