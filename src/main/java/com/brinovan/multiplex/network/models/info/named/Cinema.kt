package com.brinovan.multiplex.network.models.info.named

import com.brinovan.multiplex.network.models.info.Location

/** A cinema of a city: its contacts, place and the settings of its seat schema and payment screen. */
class Cinema : Basic() {
    var altName: String = ""
    var phone: String = ""
    var location: Location? = null

    @Suppress("PropertyName")
    var social_distance: List<SocialDistance>? = null

    @Suppress("PropertyName")
    var concession_banner: String = ""

    var checkBoxData: CheckBoxData = CheckBoxData()
    var seatPopupData: SchemaPopupData = SchemaPopupData()
}
