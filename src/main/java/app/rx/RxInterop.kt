package app.rx

import hu.akarnokd.rxjava.interop.RxJavaInterop

/** This RxJava 1 observable as an RxJava 2 one. */
fun <T : Any> rx.Observable<T>.toObservable(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)
