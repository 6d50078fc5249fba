/*
 * Holds the list of string keys sent as a request payload.
 */
package com.brinovan.multiplex.network.models

data class AdvertisingModelRequest(
    val keys: List<String>,
)
