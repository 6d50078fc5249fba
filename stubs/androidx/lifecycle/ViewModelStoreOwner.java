// Stand-in for androidx.lifecycle.ViewModelStoreOwner (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** Something that keeps view models: an activity or a fragment. */
public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
