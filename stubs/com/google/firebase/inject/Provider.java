// Stand-in for com.google.firebase.inject.Provider (Firebase is not on Maven Central): only what this app calls.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
