/*
 * Display callbacks the bar presenter drives: loading state, reservation result, fetched products,
 * draft selection and a single picked item.
 */
package app.ralvitra

import com.brinovan.multiplex.models.BarItem
import com.brinovan.multiplex.network.models.WG2Response

interface BarView {
    fun showLoading(show: Boolean)
    fun showOrderResult(response: WG2Response)
    fun showBarItems(items: List<BarItem>)
    fun showSelectedItems(items: List<BarItem>)
    fun showItems(items: List<BarItem>)
    fun showPickedItem(item: BarItem)
}
