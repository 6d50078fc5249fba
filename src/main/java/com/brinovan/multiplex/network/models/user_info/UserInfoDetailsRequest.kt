package com.brinovan.multiplex.network.models.user_info

import com.google.gson.annotations.SerializedName

/**
 * Набор запрашиваемых данных о пользователе.

Параметр details — массив строк, каждая из которых может быть одним из следующих ключей:

balance: 	Общая сумма баланса на всех картах лояльности
Кеш, подарочные сертификаты, бесплатные билеты
cards: 	Бонусные карты + Купоны
contacts: 	Номер телефона и e-mail, по которому зарегистрирован пользователь, адрес электронной почты для доставки чеков
personal: 	Информация о пользователя, UserName считается Id’дишником, даты рождения, имя и т.д.
family: 	Данные членов семьи и интересы
favorites: 	Список любимых кинотеатров

Примеры
"details": ["family","favorites"]

 */
data class UserInfoDetailsRequest(
    @SerializedName(value = "details")
    val details: List<String> = emptyList()
) {
    /**
     * Params is a set, so calling the same getter twice still sends its key only once.
     */
    data class Builder(
        var params: MutableSet<String> = mutableSetOf()
    ) {
        fun build(): UserInfoDetailsRequest {
            // MutableSetOf keeps insertion order, so keys go out in the order the getters were
            // called. A builder with no calls sends an empty details array.
            return UserInfoDetailsRequest(params.toList())
        }

        /**
         * Общая сумма баланса на всех картах лояльности
         * Кеш, подарочные сертификаты, бесплатные билеты
         */
        fun getBalance(): Builder {
            params.add("balance")
            // Each getter returns the same builder, so calls can be chained.
            return this
        }

        /**
         * Бонусные карты + Купоны
         */
        fun getCards(): Builder {
            params.add("cards")
            return this
        }

        /**
         * Номер телефона и e-mail, по которому зарегистрирован пользователь, адрес электронной почты для доставки чеков
         */
        fun getContacts(): Builder {
            params.add("contacts")
            return this
        }

        /**
         * Данные членов семьи и интересы
         */
        fun getFamily(): Builder {
            params.add("family")
            return this
        }

        /**
         * Список любимых кинотеатров
         */
        fun getFavorites(): Builder {
            params.add("favorites")
            return this
        }

        /**
         * Информация о пользователя, UserName считается Id’дишником, даты рождения, имя и т.д.
         */
        fun getPersonal(): Builder {
            params.add("personal")
            return this
        }

        /**
         * This adds all six keys. Getters called before or after it add nothing new, because the
         * set ignores duplicates.
         */
        fun getAll(): Builder {
            getContacts()
            getPersonal()
            getFamily()
            getFavorites()
            getBalance()
            getCards()
            return this
        }
    }
}
