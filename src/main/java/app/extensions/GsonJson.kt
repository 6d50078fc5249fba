/*
 * Null-tolerant accessors for Gson elements: a Kotlin null or JsonNull gives null, and otherwise
 * the matching Gson as-getter runs, which can still throw when the element has another shape.
 */
package app.extensions

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonElement?.toStringOrNull() : String?{
    return if(this == null || this.isJsonNull) null else this.asString
}

fun JsonElement?.toIntOrNull() : Int?{
    return if(this == null || this.isJsonNull) null else this.asInt
}

fun JsonElement?.toLongOrNull() : Long?{
    return if(this == null || this.isJsonNull) null else this.asLong
}

fun JsonElement?.toBooleanOrNull() : Boolean?{
    return if(this == null || this.isJsonNull) null else this.asBoolean
}

fun JsonElement?.toJsonObjectOrNull() : JsonObject?{
    return if(this == null || this.isJsonNull) null else this.asJsonObject
}

/**
 * Returns the element as a JsonArray.
 */
fun JsonElement?.toJsonElementOrNull() : JsonArray?{
    return if(this == null || this.isJsonNull) null else this.asJsonArray
}

/**
 * Falls back to an empty string for null or JsonNull.
 */
fun JsonElement?.toStringOrEmpty() = toStringOrNull().let { it ?: "" }
