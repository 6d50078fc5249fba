// Stand-in for androidx.lifecycle's viewModelScope (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A scope on the main thread that is cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        (scope as? CoroutineScope) ?: ClosingScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
            if (isCleared) it.close()
        }
    }

private class ClosingScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {

    override fun close() = coroutineContext.cancel()
}
