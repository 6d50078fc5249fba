package com.brinovan.multiplex.network.models.game

import d9.c_2

data class ScoreTableItemResponse(
    val phone: String? = null,
    val score: Int? = null,
    @c_2("nick_name")
    val nickName: String? = null
)
