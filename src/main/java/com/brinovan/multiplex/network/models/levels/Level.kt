/*
 * Holds one level read from JSON, with its ids, names, descriptions and point range. Every field
 * is mutable and has a default, so Gson can leave any key out and the default stays.
 */
package com.brinovan.multiplex.network.models.levels

data class Level (
    var id: Double = 0.0,
    var next_level_id : Double = 0.0,
    var club_id : Double = 0.0,
    var vista_name : String = "",
    var vista_description: String = "",
    var name : String = "",
    var description: String = "",
    var min_point: Double  = 0.0,
    var max_point: Double = 0.0
)
