// Stand-in for androidx.lifecycle.LifecycleRegistry (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** A {@link Lifecycle} whose owner moves it from state to state, one event at a time. */
public class LifecycleRegistry extends Lifecycle {

    /**
     * The owner is held by a strong reference here, while AndroidX's LifecycleRegistry keeps it
     * through a weak reference.
     */
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // Only a LifecycleEventObserver ever hears of events in this stub; any other observer is
        // stored but stays silent, unlike AndroidX, which also delivers events to
        // DefaultLifecycleObserver and other observer kinds.
        if (observer instanceof LifecycleEventObserver) {
            LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
            State reached = State.INITIALIZED;
            while (reached.compareTo(state) < 0 && observers.contains(observer)) {
                reached = State.values()[reached.ordinal() + 1];
                eventObserver.onStateChanged(owner, upTo(reached));
            }
        }
    }

    @Override
    void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to {@code next} step by step, telling every observer of each event on the way. */
    public void setCurrentState(State next) {
        if (state == State.DESTROYED) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            state = next;
            return;
        }
        while (state != next) {
            Event event;
            if (state.compareTo(next) < 0) {
                state = State.values()[state.ordinal() + 1];
                event = upTo(state);
            } else {
                event = downFrom(state);
                state = state == State.CREATED ? State.DESTROYED : State.values()[state.ordinal() - 1];
            }
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                if (observer instanceof LifecycleEventObserver && observers.contains(observer)) {
                    ((LifecycleEventObserver) observer).onStateChanged(owner, event);
                }
            }
        }
    }

    private static Event upTo(State state) {
        switch (state) {
            case CREATED: return Event.ON_CREATE;
            case STARTED: return Event.ON_START;
            default: return Event.ON_RESUME;
        }
    }

    private static Event downFrom(State state) {
        switch (state) {
            case RESUMED: return Event.ON_PAUSE;
            case STARTED: return Event.ON_STOP;
            default: return Event.ON_DESTROY;
        }
    }
}
