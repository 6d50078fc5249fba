/*
 * Gathers menu request parameters into a map through chained setters. buildMap returns that same
 * map rather than a copy, so later setter calls still change it.
 */
package com.brinovan.multiplex.network.models.in_seat_delivery

class ISDGetMenuListBuilder {
    private val requestMap = mutableMapOf<String, Any>()

    fun buildMap() = requestMap

    fun setSessionId(sessionId: String) =
        this.apply { requestMap.put("SessionId", sessionId) }

    fun setCinemaId(cinemaId: String) =
        this.apply { requestMap.put("CinemaId", cinemaId) }

    fun setClientId(clientId: String = "TODO: set def clientID")
    = this.apply { requestMap.put("ClientId", clientId) }

}
