/*
 * Navigation targets for the bar presenter: back, success, glasses selection and RalviTra.
 */
package app.ralvitra

interface BarRouter {
    fun goBack()
    fun openSuccessScreen()
    fun openGlassesSelection()
    fun openRalviTra()
}
