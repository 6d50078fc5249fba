/*
 * Holds an order item's identifiers and text; only kind must be given, and id defaults to -1.
 */
package com.brinovan.multiplex.models.orders

data class OrderItemInfo (
        val id: Long = -1,
        val vistaId: String = "",
        val name: String = "",
        val code: String = "",
        val kind: String,
        val description: String = ""
) {

    /**
     * The text leaves out code and description.
     */
    override fun toString(): String {
        return "id: $id, vistaId: $vistaId, name:$name, kind:$kind"
    }
}
