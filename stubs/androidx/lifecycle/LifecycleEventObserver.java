// Stand-in for androidx.lifecycle.LifecycleEventObserver (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** Receives each change of state of the lifecycles it is added to. */
public interface LifecycleEventObserver extends LifecycleObserver {

    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
