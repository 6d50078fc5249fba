// Stand-in for androidx.arch.core.util.Function (AndroidX is not on Maven Central): only what this app calls.
package androidx.arch.core.util;

/** A function from one value to another, as {@code Transformations.map} takes it. */
public interface Function<I, O> {

    O apply(I input);
}
