/*
 * Holds one challenge's display content, its changeable completion flag and its index.
 */
package com.brinovan.multiplex.models.challenge

data class Challenge(val title: String,
                     val text: String,
                     val image: String,
                     var isCompleted: Boolean,
                     val index: Int)
