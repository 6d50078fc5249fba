// Stand-in for com.google.firebase.inject.Deferred (Firebase is not on Maven Central): only what this app calls.
package com.google.firebase.inject;

/** A component that may become available later; handlers get its provider once it is. */
public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {
        void handleDeferred(Provider<T> provider);
    }
}
