package com.brinovan.multiplex.network.models.schema

import d9.c_2

class SchemaPopupResponse (
    @c_2("car_enable")
    val isCarEnabled: Boolean,
    @c_2("car_message")
    val carPopupMessage: String?
)
