// Stand-in for androidx.lifecycle's lifecycleScope (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A scope on the main thread that is cancelled when the owner is destroyed. */
val LifecycleOwner.lifecycleScope: CoroutineScope
    get() {
        val lifecycle = lifecycle
        (lifecycle.scope as? CoroutineScope)?.let { return it }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        lifecycle.scope = scope
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            scope.cancel()
        } else {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        lifecycle.removeObserver(this)
                        scope.cancel()
                    }
                }
            })
        }
        return scope
    }
