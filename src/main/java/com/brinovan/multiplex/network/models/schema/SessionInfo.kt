package com.brinovan.multiplex.network.models.schema

import d9.c_2

class SessionInfo(
    @c_2(value = "Attributes")
    val attributes: String? = null)
