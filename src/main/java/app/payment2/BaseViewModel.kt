/*
 * Base ViewModel that turns uncaught coroutine failures into Result.Error events on state, so
 * subclasses launching work with useCaseExceptionHandler report errors to observers.
 */
package app.payment2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent as EventLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    private val stateEvents = EventLiveData<Result>()
    private val loadingState = MutableLiveData<ViewState>()

    val state: LiveData<Result> = stateEvents
    private val loadingStateLiveData: LiveData<ViewState> = loadingState

    private fun postLoadingState() {
        loadingState.value = ViewState.Loading
    }

    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        viewModelScope.launch(Dispatchers.Main) {
            stateEvents.postValue(
                Result.Error(Exception(throwable.localizedMessage, throwable))
            )
            postLoadingState()
        }
    }

    /**
     * Open so a subclass can supply its own handler.
     */
    protected open val useCaseExceptionHandler: CoroutineExceptionHandler
        get() = exceptionHandler
}
