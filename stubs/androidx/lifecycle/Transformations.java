// Stand-in for androidx.lifecycle.Transformations (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import androidx.arch.core.util.Function;

/** Live data derived from other live data. */
public final class Transformations {

    private Transformations() {
    }

    /** Live data holding {@code mapFunction} of each value of {@code source}, followed while it has active observers. */
    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapFunction) {
        return new MutableLiveData<Y>() {
            private final Observer<X> follower = value -> setValue(mapFunction.apply(value));

            @Override
            void onActive() {
                source.observeForever(follower);
            }

            @Override
            void onInactive() {
                source.removeObserver(follower);
            }
        };
    }
}
