/*
 * An enum with two constants, FILMS and COMING_SOON, and no fields or behaviour.
 */
package filters

enum class FilterType {
    FILMS, COMING_SOON
}
