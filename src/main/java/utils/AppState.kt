/*
 * Holds one process-wide, mutable mode number that starts at 0.
 */
package utils

class AppState {
    companion object {
        var mode = 0
    }
}
