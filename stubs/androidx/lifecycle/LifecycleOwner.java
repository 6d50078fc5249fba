// Stand-in for androidx.lifecycle.LifecycleOwner (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** Something with a lifecycle: an activity, a fragment, a fragment's view. */
public interface LifecycleOwner {

    Lifecycle getLifecycle();
}
