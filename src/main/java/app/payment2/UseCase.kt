/*
 * Base class for suspend use cases. execute runs compute on a background dispatcher and hands the
 * result to a callback on the main thread.
 */
package app.payment2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type: Any, in Params> {

    object Default

    /**
     * SupervisorJob stops one failed execution from cancelling the scope for later calls.
     * Main.immediate skips redispatch when the caller is already on the main thread.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var errorHandler: CoroutineExceptionHandler? = null

    abstract suspend fun compute(params: Params): Type

    /**
     * The deferred result is awaited inside a main-scope launch that carries errorHandler, so an
     * exception from compute is rethrown by await and reaches the handler instead of onResult.
     */
    fun execute(params: Params, errorHandler: CoroutineExceptionHandler, onResult: (Type) -> Unit) {
        this.errorHandler = errorHandler
        val deferredResult = backgroundScope.async {
            compute(params)
        }
        mainScope.launch(errorHandler) {
            onResult(deferredResult.await())
        }
    }

}
