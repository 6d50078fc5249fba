/*
 * Single no-argument action that implementers run when invoked.
 */
package action

interface Callback {
    fun run()
}
