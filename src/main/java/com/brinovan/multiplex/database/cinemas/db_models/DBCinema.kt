package com.brinovan.multiplex.database.cinemas.db_models

import io.realm.RealmObject

/** A cinema as the app keeps it on the device; [com.brinovan.multiplex.models.cinemas.toEntity] makes the model of it. */
open class DBCinema : RealmObject() {
    var id: Int = 0
    var name: String = ""
    var vistaApiId: String = ""
    var vistaInternalId: String = ""
    var address: String = ""
    var phone: String = ""
    var inSeatDelivery: Boolean = false
}
