// Stand-in for androidx.lifecycle.ViewModel (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;

/** Data of a screen that outlives a configuration change; cleared when its owner is finished. */
public abstract class ViewModel {

    /** The coroutine scope of {@code viewModelScope}, made on first use and closed with the model. */
    Closeable scope;

    private boolean cleared;

    /** Called once when the model is no longer used. */
    protected void onCleared() {
    }

    final void clear() {
        cleared = true;
        if (scope != null) {
            try {
                scope.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        onCleared();
    }

    final boolean isCleared() {
        return cleared;
    }
}
