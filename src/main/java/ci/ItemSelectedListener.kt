/*
 * Lets a block set the callback for item selection. The listener runs that callback on each
 * selection and ignores the nothing-selected event.
 */
package ci

import android.view.View
import android.widget.AdapterView

/** Sets the view's item selection listener from a block: `onItemSelectedListener { onItemSelected { parent, view, position, id -> } }`. */
fun AdapterView<*>.onItemSelectedListener(init: ItemSelectedListener.() -> Unit) {
    // The block runs before the listener is set, and setting it replaces any listener the view
    // had.
    onItemSelectedListener = ItemSelectedListener().apply(init)
}

class ItemSelectedListener : AdapterView.OnItemSelectedListener {

    private var onSelected: ((AdapterView<*>?, View?, Int, Long) -> Unit)? = null

    /**
     * A second call keeps only the last block, and with no block a selection does nothing.
     */
    fun onItemSelected(block: (AdapterView<*>?, View?, Int, Long) -> Unit) {
        onSelected = block
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        onSelected?.invoke(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
