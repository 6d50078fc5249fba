package com.brinovan.multiplex.profile_screen

import app.logging.Logger

val LogSuccessCallback: (Void?) -> Unit = {
    Logger.debug(
        ProfileActivity::class.java.getSimpleName(),
        "Send ESputnikDeviceToken-> Success."
    )
}
