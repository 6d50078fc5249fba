/*
 * Collects pending edits to the saved user profile as a map from field name to new value. Each
 * setter compares its argument with the profile read from prefs and stores the value only when it
 * differs; otherwise it stores null, so a null entry means nothing changed for that key. The
 * family list is put in at construction and again by reset, and the parent methods edit that list
 * in place. toMap returns a copy of the map with the favourite cinema wrapped in an object.
 */
package com.brinovan.multiplex.profile_screen.user_info.common

import androidx.annotation.Keep
import com.brinovan.multiplex.network.models.UserInfo
import app.ui.AppPreferences

class UserInfoUpdateBuilder(private val prefs: AppPreferences) {

    /**
     * Wraps the favourite cinema id so that toMap can put an object with a cinema field in the map
     * instead of a bare number.
     */
    @Keep
    private data class Cinema(
        val cinema: Int = 0
    )

    /**
     * Read from prefs on each access, so every comparison uses the currently saved profile rather
     * than a snapshot.
     */
    private val user: UserInfo
        get() = prefs.getUserInfo()

    private val socialStatusKey = "social_status"
    private val familyStatusKey = "family_status"
    private val favoritesKey = "favorites"
    private val sexKey = "sex"
    private val birthdayKey = "birthday"
    private val nameKey = "name"
    private val surnameKey = "surname"
    private val familyKey = "family"

    /**
     * Seeded with the saved family list. The parent methods and the parents getter cast this entry
     * without checking, so it must always be present; reset puts it back for that reason.
     */
    private val updates = hashMapOf<String, Any?>(familyKey to user.family)

    fun addParent(parent: UserInfo.Parent) {
        (updates[familyKey] as MutableList<UserInfo.Parent>).add(parent)
    }

    @Suppress("UNCHECKED_CAST")
    fun replaceParent(parent: UserInfo.Parent, old: UserInfo.Parent) {
        // The index is taken before removal, so the new parent goes into the old one's position.
        with(updates[familyKey] as MutableList<UserInfo.Parent>) {
            val index = indexOf(old)
            remove(old)
            add(index, parent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeParent(parent: UserInfo.Parent) {
        if ((updates[familyKey] as MutableList<UserInfo.Parent>).contains(parent)) {
            (updates[familyKey] as MutableList<UserInfo.Parent>).remove(parent)
        }
    }

    fun reset() {
        updates.clear()
        updates[familyKey] = user.family
    }

    fun setBirthday(year: Int, month: Int, day: Int) {

        // Pads single-digit months and days with a zero. For example, (1990, 5, 7) gives
        // "1990-05-07T00:00:00.000Z".
        val monthStr = if (month < 10) "0${month}" else month
        val dayStr = if (day < 10) "0${day}" else day
        val value = "${year}-${monthStr}-${dayStr}T00:00:00.000Z" // iso format

        if (user.personal.birthday != value) {
            updates[birthdayKey] = value
        } else {
            updates[birthdayKey] = null
        }
    }

    val birthday get() = updates[birthdayKey] as? String

    fun setSex(sex: String) {
        if (user.personal.sex != sex) {
            updates[sexKey] = sex
        } else {
            updates[sexKey] = null
        }
    }

    val sex get() = updates[sexKey] as? String

    fun setSocialStatus(socialStatus: Int?) {
        val current = user.personal.social_status
        // A null argument is stored as null, and so is an unchanged value, so both leave the same
        // entry.
        if (socialStatus == null || current != socialStatus) {
            updates[socialStatusKey] = socialStatus
        } else {
            updates[socialStatusKey] = null
        }
    }

    val socialStatus get() = updates[socialStatusKey] as? Int

    fun setFamilyStatus(familyStatus: Int?) {
        val current = user.personal.family_status
        if (familyStatus == null || current != familyStatus) {
            updates[familyStatusKey] = familyStatus
        } else {
            updates[familyStatusKey] = null
        }
    }

    val familyStatus get() = updates[familyStatusKey] as? Int

    fun setName(name: String, surname: String) {

        if (user.personal.name != name) {
            updates[nameKey] = name
        } else {
            updates[nameKey] = null
        }

        if (user.personal.surname != surname) {
            updates[surnameKey] = surname
        } else {
            updates[surnameKey] = null
        }

    }

    val name get() = updates[nameKey] as? String

    val surname get() = updates[surnameKey] as? String

    fun setFavoritesCinema(favorite: Int?) {

        val current = user.favorites.cinema

        if (favorite == null || current != favorite) {
            updates[favoritesKey] = favorite
        } else {
            updates[favoritesKey] = null
        }

    }

    val favoritesCinema get() = updates[favoritesKey] as? Int

    val parents: MutableList<UserInfo.Parent> get() = updates[familyKey] as MutableList<UserInfo.Parent>

    /**
     * Shallow copy: the family list inside is the same object the builder keeps editing. Only a
     * non-null favourite is wrapped, so 12 becomes Cinema(12), while a null entry stays null.
     */
    fun toMap(): HashMap<String, Any?> {

        val result = HashMap(updates)

        val favorites = result[favoritesKey]
        favorites?.let {
            result[favoritesKey] = Cinema(it as Int)
        }

        return result
    }
}
