package app.routing

import java.io.IOException

/**
 * Keeps the first connect exception as its cause. Each further exception is added to the first one
 * as suppressed and is remembered as the last one.
 */
class RouteException(private val firstConnectException: IOException) : RuntimeException(firstConnectException) {
  /**
   * Starts as the first exception, so with a single failure first and last are the same.
   */
  private var lastConnectException: IOException = firstConnectException

  fun addConnectException(e: IOException) {
    // Every later failure ends up under the cause as suppressed, in the order added.
    firstConnectException.addSuppressed(e)
    lastConnectException = e
  }

  fun getFirstConnectException(): IOException {
    return firstConnectException
  }

  fun getLastConnectException(): IOException {
    return lastConnectException
  }
}
