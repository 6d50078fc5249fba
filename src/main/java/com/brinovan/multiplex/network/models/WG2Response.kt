package com.brinovan.multiplex.network.models

import d9.c_2

class WG2Response(
    @c_2("Success")
    var success : String = "",
    @c_2("Data")
    var data : String? = null,
    @c_2("Error")
    var error : String? = null,
    @c_2("SessionId")
    var sessionId : String? = null,
    @c_2("tag")
    var tag : String? = null

)
