package app.ui

import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** Runs the request off the main thread and delivers its results on the main thread. */
fun <T> Observable<T>.toMainThread(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(Schedulers.from { task -> Handler(Looper.getMainLooper()).post(task) })
