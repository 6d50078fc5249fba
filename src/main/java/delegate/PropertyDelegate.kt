package delegate

import kotlin.reflect.KProperty

/**
 * Read-only property delegate that supplies the value of a property
 */
interface PropertyDelegate<T, V> {

    /**
     * Suppressed because Kotlin calls getValue implicitly on every read of a by-delegated
     * property.
     */
    @Suppress("UNUSED")
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
