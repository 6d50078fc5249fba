/*
 * Logs a debug line when device-token registration succeeds and ignores the result value.
 */
package com.brinovan.multiplex.profile_screen

import app.logging.Logger

val LogSuccessCallback: (Unit) -> Unit = {
    Logger.debug(
        ProfileActivity::class.java.getSimpleName(),
        "Send ESputnikDeviceToken-> Success."
    )
}
