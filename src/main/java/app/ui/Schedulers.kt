package app.ui

import android.os.Handler
import android.os.Looper
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import java.util.concurrent.Executor

/** Runs tasks on the main thread, so results reach views. */
private object MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run()
        } else {
            handler.post(command)
        }
    }
}

private val rxMainThread: rx.Scheduler by lazy { rx.schedulers.Schedulers.from(MainThreadExecutor) }

private val rx2MainThread: io.reactivex.Scheduler by lazy { io.reactivex.schedulers.Schedulers.from(MainThreadExecutor) }

private val rx3MainThread: io.reactivex.rxjava3.core.Scheduler by lazy {
    io.reactivex.rxjava3.schedulers.Schedulers.from(MainThreadExecutor)
}

/** Does the work on the I/O threads and delivers the results on the main thread. */
fun <T> rx.Observable<T>.applySchedulers(): rx.Observable<T> =
    subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rxMainThread)

/** Does the work on the I/O threads and delivers the results on the main thread. */
fun <T> io.reactivex.Observable<T>.applySchedulers(): io.reactivex.Observable<T> =
    subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(rx2MainThread)

/** Does the work on the I/O threads and delivers the results on the main thread. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.applySchedulers(): io.reactivex.rxjava3.core.Observable<T> =
    subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(rx3MainThread)

/** This RxJava 2 observable as an RxJava 1 one, for the chains that go on in RxJava 1. */
fun <T> io.reactivex.Observable<T>.toV1Observable(): rx.Observable<T> =
    RxJavaInterop.toV1Observable(this, BackpressureStrategy.BUFFER)
