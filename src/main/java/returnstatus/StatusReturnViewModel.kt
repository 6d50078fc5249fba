package returnstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.orders.usecase.GetAllOrdersUseCase
import app.orders.usecase.RefundOrderUseCase
import app.payment2.BaseViewModel
import app.result.Result
import com.brinovan.multiplex.models.orders.Order

/** The refund of an order from the orders list: its outcome, then the orders as they stand after it. */
class StatusReturnViewModel(
    private val refundOrderUseCase: RefundOrderUseCase,
    private val getAllOrdersUseCase: GetAllOrdersUseCase
) : BaseViewModel() {

    class Factory(
        private val refundOrderUseCase: RefundOrderUseCase,
        private val getAllOrdersUseCase: GetAllOrdersUseCase
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StatusReturnViewModel(refundOrderUseCase, getAllOrdersUseCase) as T
        }
    }

    private val returnStatus = MutableLiveData<Result>()
    private val orders = MutableLiveData<List<Order>>()

    fun getReturnStatus(): LiveData<Result> = returnStatus

    fun getLoadState(): LiveData<app.payment2.Result> = state

    fun getOrders(): LiveData<List<Order>> = orders

    fun returnOrder(order: Order) {
        refundOrderUseCase.execute(RefundOrderUseCase.Params(order, ""), useCaseExceptionHandler) {
            returnStatus.value = it
        }
    }

    /** Reloads the orders once the server no longer has [order] as paid. */
    fun onOrderReturned(order: Order) {
        getAllOrdersUseCase.execute(GetAllOrdersUseCase.OrderHolder(order), useCaseExceptionHandler) {
            orders.value = it
        }
    }

    /** Forgets the handled status, so that a new observer does not handle it again. */
    fun resetStatus() {
        returnStatus.value = null
    }
}
