/*
 * Holds the level string from a response; it is null when not supplied.
 */
package com.brinovan.multiplex.network.models

class KinomalLvlResponse (
        val level: String? = null)
