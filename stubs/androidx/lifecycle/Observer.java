// Stand-in for androidx.lifecycle.Observer (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** Receives the values of a {@link LiveData}. */
public interface Observer<T> {

    void onChanged(T value);
}
