/*
 * Realm-stored copy of an OrderItem. The copy constructor maps each field, wraps item info and
 * film info in their own stored types and copies the formats into a RealmList. The no-argument
 * constructor, which Realm needs, leaves the numbers at -1 and the strings empty until they are
 * set.
 */
package orderitems

import com.brinovan.multiplex.database.orders.db_models.DBOrderItemFilmInfo
import com.brinovan.multiplex.database.orders.db_models.DBOrderItemInfo
import com.brinovan.multiplex.models.orders.OrderItem
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.Keep

/** A stored item of an order: the fields of [OrderItem]. */
@Keep
open class DBOrderItem() : RealmObject() {

    constructor(item: OrderItem) : this() {
        orderId = item.orderId
        classId = item.classId
        itemInfo = DBOrderItemInfo(item.itemInfo)
        sequence = item.sequence
        screenNum = item.screenNum
        screenName = item.screenName
        sessionDateTime = item.sessionDateTime
        qty = item.qty
        seat = item.seat
        row = item.row
        price = item.price
        // Film info stays null when the order item has none.
        filmInfo = item.filmInfo?.let { DBOrderItemFilmInfo(it) }
        formats = RealmList<String>().apply { addAll(item.formats) }
    }

    var orderId: String = ""
    var classId: Int = -1
    var itemInfo: DBOrderItemInfo? = null
    var sequence: Int = -1
    var screenNum: Int = -1
    var screenName: String = ""
    var sessionDateTime: String = ""
    var qty: Int = -1
    var seat: String = ""
    var row: String = ""
    var price: Long = -1
    var filmInfo: DBOrderItemFilmInfo? = null
    var formats: RealmList<String> = RealmList()
}
