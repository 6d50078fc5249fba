/*
 * Implements k0.b_2 for a nullable type argument, adding no members.
 */
package l0

class b_2<T> : k0.b_2<T?> {
}
