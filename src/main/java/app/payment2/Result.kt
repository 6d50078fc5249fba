/*
 * Declares a sealed result type whose Error case carries the exception.
 */
package app.payment2

sealed class Result {

    data class Error(val exception: Exception): Result()
}
