/*
 * Callbacks to open the schema, to refresh, and to finish.
 */
package listener

interface ViewStateListener {
    fun openSchema()
    fun onUpdate()
    fun onFinish()
}
