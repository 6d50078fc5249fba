/*
 * Memoizes request observables per Endpoint for subclasses. cachedRequest returns the stored
 * observable when caching is requested and one exists. Otherwise it makes the given one subscribe
 * on the IO scheduler, deliver on the main thread and replay its result, then stores it under the
 * endpoint and replaces any older entry. clearCache empties the store.
 */
package com.brinovan.multiplex.network.api_client;

import android.util.LruCache;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public abstract class CachedApiClient {

    /**
     * Holds at most 10 entries; Endpoint does not override equals, so a lookup hits only when the
     * same Endpoint instance is passed.
     */
    private final LruCache<Endpoint<?>, Observable<?>> cache
            = new LruCache<>(10);

    // Returns the stored observable for the endpoint when allowed, otherwise schedules and stores the given one
    @SuppressWarnings("unchecked")
    public Observable<?> cachedRequest(final Observable<?> origin,
                                       final Endpoint<?> endpoint,
                                       final boolean isCached) {

        final Observable<?> cachedValue =
                isCached ? cache.get(endpoint) : null;

        if (cachedValue != null) {
            return cachedValue;
        }

        final Observable<?> result = origin
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache();

        cache.remove(endpoint);
        cache.put(endpoint, result);

        return result;
    }

    // Drops every stored request, as when another cinema is chosen
    public void clearCache() {
        cache.evictAll();
    }

    public static class Endpoint<T> {
        private final String path;
        private final Class<T> type;

        Endpoint(String path, Class<T> type) {
            this.path = path;
            this.type = type;
        }
    }
}
