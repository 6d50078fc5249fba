// Stand-in for androidx.fragment.app.FragmentManager (AndroidX is not on Maven Central): only what this app calls.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fragments of an activity (or of a parent fragment): runs their transactions, places their views
 * in the container views, keeps the back stack, and moves them through their lifecycle with the host's.
 */
public class FragmentManager {

    private final FragmentActivity activity;
    final Fragment parent;

    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<Fragment> active = new ArrayList<>();
    private final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = this::execPendingActions;
    private boolean executing;

    /** The state the host allows its fragments: one of Fragment's INITIALIZING..RESUMED. */
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    FragmentActivity getActivity() {
        return parent != null ? parent.getActivity() : activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The added fragment in the container (or of the layout tag) with this id, else a kept one. */
    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).fragmentId == id) {
                return added.get(i);
            }
        }
        for (int i = active.size() - 1; i >= 0; i--) {
            if (active.get(i).fragmentId == id) {
                return active.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        for (int i = active.size() - 1; i >= 0; i--) {
            if (tag.equals(active.get(i).tag)) {
                return active.get(i);
            }
        }
        return null;
    }

    /** Pops the last transaction of the back stack, soon (on the main thread). */
    public void popBackStack() {
        enqueue(this::popBackStackImmediate);
    }

    // ---- running transactions

    void enqueue(Runnable action) {
        // Nothing checks whether the host's state has been saved, unlike AndroidX, where commit()
        // after onSaveInstanceState throws IllegalStateException.
        pending.add(action);
        handler.removeCallbacks(execPending);
        handler.post(execPending);
    }

    void execPendingActions() {
        // A nested call returns quietly here, unlike AndroidX, which throws IllegalStateException
        // when the FragmentManager is already executing transactions.
        if (executing) {
            return;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
    }

    /** Undoes the last transaction of the back stack; false when there is none. */
    boolean popBackStackImmediate() {
        execPendingActions();
        if (backStack.isEmpty()) {
            return false;
        }
        FragmentTransaction transaction = backStack.remove(backStack.size() - 1);
        List<Fragment> moved = new ArrayList<>();
        for (FragmentTransaction.Op op : transaction.ops) {
            op.fragment.backStackNesting--;
            for (Fragment old : op.replaced) {
                old.backStackNesting--;
            }
        }
        for (int i = transaction.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = transaction.ops.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    removeFragment(f, moved);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    removeFragment(f, moved);
                    for (Fragment old : op.replaced) {
                        addFragment(old, op.popEnter, moved);
                    }
                    break;
                case FragmentTransaction.OP_REMOVE:
                    addFragment(f, op.popEnter, moved);
                    break;
                case FragmentTransaction.OP_DETACH:
                    attachFragment(f, moved);
                    break;
                default:
                    detachFragment(f, moved);
                    break;
            }
        }
        moveAll(moved);
        return true;
    }

    /** Runs the operations of a committed transaction. */
    void execute(FragmentTransaction transaction) {
        List<Fragment> moved = new ArrayList<>();
        for (FragmentTransaction.Op op : transaction.ops) {
            Fragment f = op.fragment;
            if (transaction.addToBackStack) {
                f.backStackNesting++;
            }
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(f, op.enter, moved);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old != f && old.containerId == f.containerId) {
                            op.replaced.add(old);
                            if (transaction.addToBackStack) {
                                old.backStackNesting++;
                            }
                            removeFragment(old, moved);
                        }
                    }
                    addFragment(f, op.enter, moved);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f, moved);
                    break;
                case FragmentTransaction.OP_DETACH:
                    detachFragment(f, moved);
                    break;
                default:
                    attachFragment(f, moved);
                    break;
            }
        }
        if (transaction.addToBackStack) {
            backStack.add(transaction);
        }
        moveAll(moved);
    }

    private void addFragment(Fragment f, int enterAnim, List<Fragment> moved) {
        if (f.manager != null && f.manager != this) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        // Adding a fragment that is already added is silently accepted here, unlike AndroidX,
        // which throws IllegalStateException for a fragment that is already added.
        if (!added.contains(f)) {
            added.add(f);
        }
        if (!active.contains(f)) {
            active.add(f);
        }
        f.added = true;
        f.detached = false;
        f.enterAnim = enterAnim;
        moved.add(f);
    }

    private void removeFragment(Fragment f, List<Fragment> moved) {
        added.remove(f);
        f.added = false;
        moved.add(f);
    }

    private void detachFragment(Fragment f, List<Fragment> moved) {
        added.remove(f);
        f.added = false;
        f.detached = true;
        moved.add(f);
    }

    private void attachFragment(Fragment f, List<Fragment> moved) {
        f.detached = false;
        addFragment(f, 0, moved);
    }

    private void moveAll(List<Fragment> moved) {
        for (Fragment f : moved) {
            moveToExpectedState(f);
        }
    }

    // ---- lifecycle

    /** Moves every fragment to the state the host now allows. */
    void dispatchState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(active)) {
            moveToExpectedState(f);
        }
    }

    /** Adds a fragment declared by a {@code <fragment>} tag and makes its view at once, for the inflater. */
    View addLayoutFragment(Fragment f, ViewGroup parentView) {
        added.add(f);
        active.add(f);
        f.added = true;
        moveToState(f, Fragment.CREATED);
        View view = f.performCreateView(parentView);
        if (view == null) {
            throw new IllegalStateException("Fragment " + f.getClass().getName() + " did not create a view.");
        }
        if (f.fragmentId != View.NO_ID && view.getId() == View.NO_ID) {
            view.setId(f.fragmentId);
        }
        f.performViewCreated();
        moveToExpectedState(f);
        return view;
    }

    private int expectedState(Fragment f) {
        int max = state;
        if (f.fromLayout && f.added && state >= Fragment.CREATED) {
            max = Math.max(max, Fragment.VIEW_CREATED);
        }
        if (f.detached) {
            max = Math.min(max, Fragment.CREATED);
        } else if (!f.added) {
            max = Math.min(max, f.backStackNesting > 0 ? Fragment.CREATED : Fragment.INITIALIZING);
        }
        return max;
    }

    private void moveToExpectedState(Fragment f) {
        moveToState(f, expectedState(f));
    }

    private void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.performAttach(this);
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    createView(f);
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    View view = f.performDestroyView();
                    if (view != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    break;
                default:
                    active.remove(f);
                    f.performDestroy();
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.containerId != 0 && !f.fromLayout) {
            View found = parent != null
                    ? (parent.getView() == null ? null : parent.getView().findViewById(f.containerId))
                    : activity.findViewById(f.containerId);
            if (!(found instanceof ViewGroup)) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                        + " for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        View view = f.performCreateView(container);
        if (view != null) {
            if (container != null) {
                container.addView(view);
                if (f.enterAnim != 0) {
                    view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), f.enterAnim));
                }
            }
        }
        f.enterAnim = 0;
        f.performViewCreated();
    }

    // ---- from the host

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(added)) {
            if (f.dispatchOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    void saveState() {
        for (Fragment f : new ArrayList<>(active)) {
            if (f.state >= Fragment.CREATED) {
                f.saveState();
            }
        }
    }
}
