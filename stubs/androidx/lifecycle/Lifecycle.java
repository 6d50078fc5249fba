// Stand-in for androidx.lifecycle.Lifecycle (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

/** The state of a {@link LifecycleOwner}, and the observers told of its changes. */
public abstract class Lifecycle {

    /** The coroutine scope of {@code lifecycleScope}, made on first use. */
    Object scope;

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    /**
     * Adds an observer; an {@link LifecycleEventObserver} is brought up to the current state at once
     * and then told of every change.
     */
    public abstract void addObserver(LifecycleObserver observer);

    abstract void removeObserver(LifecycleObserver observer);

    public abstract State getCurrentState();
}
