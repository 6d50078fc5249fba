/*
 * Holds a user profile as mutable fields grouped into personal data, family members, favorites,
 * loyalty balance, cards and current level, each defaulting to empty, zero or a fresh object.
 * Gson's SerializedName, imported as JsonName, maps snake_case keys onto the camelCase balance
 * fields.
 */
package com.brinovan.multiplex.network.models

import com.brinovan.multiplex.network.models.levels.Level
import com.google.gson.annotations.SerializedName as JsonName
import java.util.ArrayList

/**
 * The name argument is stored only in personal.name; phone and email become top-level properties.
 */
class UserInfo(phone: String = "", name: String = "", email: String = "") {

    data class Personal(
        var surname: String = "",
        var name: String = "",
        var sex: String = "",
        var social_status: Int = 0,
        var family_status: Int = 0,
        var birthday: String = ""
    )

    var phone: String = phone

    var email: String = email

    var personal: Personal = Personal()

    /**
     * Must stay below the personal declaration, because Kotlin runs initializers and init blocks
     * in declaration order.
     */
    init {
        personal.name = name
    }

    data class Parent(
        var uid: String = "",
        var name: String = "",
        var surname: String = "",
        var role: Int = 0,
        var birthday: String = ""
    )

    var family: ArrayList<Parent> = ArrayList()

    data class Favorite(
        var cinema: Int = 0
    )

    var favorites: Favorite = Favorite()

    data class Balance(
        @JsonName("loyalty_id") var loyaltyId: String = "",
        @JsonName("loyalty_card_number") var loyaltyCardNumber: String = "",
        @JsonName("loyalty_level") var loyaltyLevel: Int = 0,
        var points: Int = 0,
        @JsonName("lifetime_points") var lifetimePoints: Int = 0
    )

    var balance: Balance = Balance()

    data class Card(
        var number: String = "",
        var name: String = "",
        var status: Int = 0,
        var activation: String = "",
        var deactivation: String = "",
        var club: Int = 0
    )

    var cards: ArrayList<Card> = ArrayList()

    var curLevel: Level = Level()

}
