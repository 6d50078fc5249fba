package app.routing

import jh.g0_2

/**
 * Set of routes that are recorded as failed.
 */
class RouteDatabase {
  private val routes: MutableSet<g0_2> = mutableSetOf()

  /** Removes `route` from the failed routes.  */
  @Synchronized
  fun removeRoute(route: g0_2) {
    routes.remove(route)
  }

  /** Records a failed route.  */
  @Synchronized
  fun addFailedRoute(failedRoute: g0_2) {
    routes += failedRoute
  }

  /** Returns true if `route` is recorded as failed.  */
  @Synchronized
  fun containsRoute(route: g0_2): Boolean {
    return route in routes
  }
}
