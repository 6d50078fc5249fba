// Stand-in for androidx.lifecycle.LiveData (AndroidX is not on Maven Central): only what this app calls.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that its observers receive while their owner is started (or resumed): the latest value when
 * they become active, then each new one. An observer goes away when its owner is destroyed.
 */
public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version = -1;
    private int activeCount;

    public LiveData(T value) {
        data = value;
        version = 0;
    }

    public LiveData() {
    }

    /** Delivers values to {@code observer} while {@code owner} is at least started. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        Binding existing = bindings.get(observer);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        bindings.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    /** Delivers values to {@code observer} until it is removed. */
    void observeForever(Observer<? super T> observer) {
        if (bindings.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(null, observer);
        bindings.put(observer, binding);
        setActive(binding, true);
    }

    void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding == null) {
            return;
        }
        if (binding.owner != null) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
        setActive(binding, false);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    protected void setValue(T value) {
        version++;
        data = value;
        for (Binding binding : new ArrayList<>(bindings.values())) {
            if (bindings.get(binding.observer) == binding) {
                considerNotify(binding);
            }
        }
    }

    /** Sets the value on the main thread, from any thread. */
    protected void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    /** Called when the number of active observers goes from 0 to 1. */
    void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    void onInactive() {
    }

    private void setActive(Binding binding, boolean active) {
        if (binding.active == active) {
            return;
        }
        binding.active = active;
        int before = activeCount;
        activeCount += active ? 1 : -1;
        if (before == 0 && activeCount > 0) {
            onActive();
        } else if (before > 0 && activeCount == 0) {
            onInactive();
        }
        if (active) {
            considerNotify(binding);
        }
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(Binding binding) {
        if (!binding.active) {
            return;
        }
        if (!binding.shouldBeActive()) {
            setActive(binding, false);
            return;
        }
        if (binding.lastVersion >= version) {
            return;
        }
        binding.lastVersion = version;
        binding.observer.onChanged((T) data);
    }

    /** One observer, bound to its owner's lifecycle (or to none when observing forever). */
    private final class Binding implements LifecycleEventObserver {

        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        boolean shouldBeActive() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(this, shouldBeActive());
        }
    }
}
