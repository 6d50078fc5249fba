/*
 * Holds one descriptive entry of an order item as a Realm object, copied from an OrderItemInfo.
 * Each public property delegates to a realmGet$/realmSet$ pair, which on an unmanaged instance
 * uses the private underscore fields. The no-arg constructor runs before any copy and fills every
 * field, so an instance never holds an unset lateinit string.
 */
package com.brinovan.multiplex.database.orders.db_models

import com.brinovan.multiplex.models.orders.OrderItemInfo
import io.realm.RealmObject
import io.realm.com_brinovan_multiplex_database_orders_db_models_DBOrderItemInfoRealmProxyInterface
import io.realm.internal.Keep

@Keep
open class DBOrderItemInfo: RealmObject, com_brinovan_multiplex_database_orders_db_models_DBOrderItemInfoRealmProxyInterface {
    /**
     * After this() sets the defaults, all six fields are copied unchanged from the OrderItemInfo,
     * with no trimming or validation. No default value survives this constructor.
     */
    constructor(item: OrderItemInfo) : this() {
        id = item.id
        vistaId = item.vistaId
        name = item.name
        code = item.code
        kind = item.kind
        description = item.description
    }

    var id: Long
        get() = `realmGet$id`()
        set(id) = `realmSet$id`(id)

    var vistaId: String
        get() = `realmGet$vistaId`()
        set(vistaId) = `realmSet$vistaId`(vistaId)

    var name: String
        get() = `realmGet$name`()
        set(name) = `realmSet$name`(name)

    var code: String
        get() = `realmGet$code`()
        set(code) = `realmSet$code`(code)

    var kind: String
        get() = `realmGet$kind`()
        set(kind) = `realmSet$kind`(kind)

    var description: String
        get() = `realmGet$description`()
        set(description) = `realmSet$description`(description)


    /**
     * Reading an unset lateinit string here would throw. The no-arg constructor assigns all five
     * of them, so this cannot happen on an unmanaged instance.
     */
    private var _id: Long = 0
    private lateinit var _vistaId: String
    private lateinit var _name: String
    private lateinit var _code: String
    private lateinit var _kind: String
    private lateinit var _description: String

    /**
     * Sets id to -1 and every string to "". An instance made without an OrderItemInfo keeps these
     * values until its setters are called.
     */
    constructor() : super() {
        `realmSet$id`(-1)
        `realmSet$vistaId`("")
        `realmSet$name`("")
        `realmSet$code`("")
        `realmSet$kind`("")
        `realmSet$description`("")
    }


    /**
     * Unlike filmId in DBOrderItemFilmInfo, this id is stored as a Long, so its default of -1 is a
     * Long as well.
     */
    override fun `realmGet$id`(): Long {
        return _id
    }

    override fun `realmSet$id`(value: Long) {
        _id = value
    }

    override fun `realmGet$vistaId`(): String {
        return _vistaId
    }

    override fun `realmSet$vistaId`(value: String) {
        _vistaId = value
    }

    override fun `realmGet$name`(): String {
        return _name
    }

    override fun `realmSet$name`(value: String) {
        _name = value
    }

    override fun `realmGet$code`(): String {
        return _code
    }

    override fun `realmSet$code`(value: String) {
        _code = value
    }

    override fun `realmGet$kind`(): String {
        return _kind
    }

    override fun `realmSet$kind`(value: String) {
        _kind = value
    }

    override fun `realmGet$description`(): String {
        return _description
    }

    override fun `realmSet$description`(value: String) {
        _description = value
    }
}
