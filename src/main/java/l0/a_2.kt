/*
 * Implements k0.b_2 by throwing the received k0.a_2 back to its caller.
 */
package l0

/** Rethrows every error */
class a_2<T> : k0.b_2<T> {
    @Throws(k0.a_2::class)
    override suspend fun a(error: k0.a_2): T {
        throw error
    }
}
