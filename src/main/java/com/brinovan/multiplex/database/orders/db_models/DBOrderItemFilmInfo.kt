/*
 * Holds the film details of an order item as a Realm object, copied field by field from an
 * OrderItemFilmInfo. Its public properties delegate to realmGet$/realmSet$ pairs, which on an
 * unmanaged instance read and write the private fields. The no-arg constructor fills those fields
 * before any copy happens.
 */
package com.brinovan.multiplex.database.orders.db_models

import com.brinovan.multiplex.models.orders.OrderItemFilmInfo
import io.realm.RealmObject
import io.realm.com_brinovan_multiplex_database_orders_db_models_DBOrderItemFilmInfoRealmProxyInterface
import io.realm.internal.Keep

@Keep
open class DBOrderItemFilmInfo : RealmObject, com_brinovan_multiplex_database_orders_db_models_DBOrderItemFilmInfoRealmProxyInterface {
    /**
     * Runs the no-arg constructor first and then overwrites all five fields, so no default
     * survives. For example, runTime takes the source's value even if that value is 0.
     */
    constructor(item: OrderItemFilmInfo) : this() {
        filmId = item.filmId
        filmVistaId = item.filmVistaId
        posterMob = item.posterMob
        runTime = item.runTime
        title = item.title
    }

    var filmId: Int
        get() = `realmGet$filmId`()
        set(filmId) = `realmSet$filmId`(filmId)

    var filmVistaId: String
        get() = `realmGet$filmVistaId`()
        set(filmVistaId) = `realmSet$filmVistaId`(filmVistaId)

    var posterMob: String
        get() = `realmGet$posterMob`()
        set(posterMob) = `realmSet$posterMob`(posterMob)

    var runTime: Int
        get() = `realmGet$runTime`()
        set(runTime) = `realmSet$runTime`(runTime)

    var title: String
        get() = `realmGet$title`()
        set(title) = `realmSet$title`(title)

    /**
     * The three lateinit strings are always assigned by the no-arg constructor, so reading them on
     * a new instance doesn't throw.
     */
    private var _filmId: Int = 0
    private lateinit var _filmVistaId: String
    private lateinit var _posterMob: String
    private var _runTime: Int = 0
    private lateinit var _title: String


    /**
     * Sets filmId and runTime to -1 and the strings to "". These are the values seen when an
     * instance is not built from an OrderItemFilmInfo.
     */
    constructor() : super() {
        `realmSet$filmId`(-1)
        `realmSet$filmVistaId`("")
        `realmSet$posterMob`("")
        `realmSet$runTime`(-1)
        `realmSet$title`("")
    }

    override fun `realmGet$filmId`(): Int {
        return _filmId
    }

    override fun `realmSet$filmId`(value: Int) {
        _filmId = value
    }

    override fun `realmGet$filmVistaId`(): String {
        return _filmVistaId
    }

    override fun `realmSet$filmVistaId`(value: String) {
        _filmVistaId = value
    }

    override fun `realmGet$posterMob`(): String {
        return _posterMob
    }

    override fun `realmSet$posterMob`(value: String) {
        _posterMob = value
    }

    override fun `realmGet$runTime`(): Int {
        return _runTime
    }

    override fun `realmSet$runTime`(value: Int) {
        _runTime = value
    }

    override fun `realmGet$title`(): String {
        return _title
    }

    override fun `realmSet$title`(value: String) {
        _title = value
    }
}
