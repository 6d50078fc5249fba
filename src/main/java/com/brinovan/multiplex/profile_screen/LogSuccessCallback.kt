package com.brinovan.multiplex.profile_screen

import logging.Logger

val LogSuccessCallback: (Void?) -> Unit = {
    Logger.debug(
        ProfileActivity::class.java.getSimpleName(),
        "Send ESputnikDeviceToken-> Success."
    )
}
