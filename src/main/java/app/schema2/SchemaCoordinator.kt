/*
 * Contract for an object bound to a schema activity, which may be null, and to a schema fragment,
 * plus a factory that creates it.
 */
package app.schema2

import com.brinovan.multiplex.a_schema.SchemaActivity
import com.brinovan.multiplex.a_schema.f_shema.SchemaFragment

interface SchemaCoordinator {
  /**
   * Binds a possible new activity
   */
  fun bindActivity(activity: SchemaActivity?)
  fun bindFragment(fragment: SchemaFragment)

  interface SchemaCoordinatorFactory {
    fun create(): SchemaCoordinator
  }
}
