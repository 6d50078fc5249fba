package app.routing

import okhttp3.Route

/**
 * Set of routes that are recorded as failed.
 */
class RouteDatabase {
  /**
   * Guarded by the instance lock. Adding a route that is already recorded changes nothing.
   */
  private val routes: MutableSet<Route> = mutableSetOf()

  /** Removes `route` from the failed routes.  */
  @Synchronized
  fun removeRoute(route: Route) {
    routes.remove(route)
  }

  /** Records a failed route.  */
  @Synchronized
  fun addFailedRoute(failedRoute: Route) {
    routes += failedRoute
  }

  /** Returns true if `route` is recorded as failed.  */
  @Synchronized
  fun containsRoute(route: Route): Boolean {
    return route in routes
  }
}
