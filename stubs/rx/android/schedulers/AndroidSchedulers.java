// Stand-in for rx.android.schedulers.AndroidSchedulers (RxAndroid 1 is served only as an .aar): only what this app calls.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    /** A scheduler that runs its work on the Android main thread, through the main looper's queue. */
    public static Scheduler mainThread() {
        return Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
    }
}
