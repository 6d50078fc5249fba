// Stand-in for androidx.lifecycle.LifecycleObserver (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** Marks a class that watches a {@link Lifecycle}; events reach it through {@link LifecycleEventObserver}. */
public interface LifecycleObserver {
}
