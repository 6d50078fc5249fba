/*
 * Callbacks for cancelling and for each change of entered text.
 */
package listener

interface ActionListener {
    fun onCancel()
    fun onTextChanged(text: String)
}
