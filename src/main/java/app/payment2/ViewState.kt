/*
 * UI states for view models; Loading is the only one defined.
 */
package app.payment2

sealed class ViewState {
    object Loading: ViewState()
}
