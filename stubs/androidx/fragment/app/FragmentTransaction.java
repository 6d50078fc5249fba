// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX is not on Maven Central): only what this app calls.
package androidx.fragment.app;

import java.util.ArrayList;

/** A set of fragment operations, run together by the FragmentManager once committed. */
public class FragmentTransaction {

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_DETACH = 4;
    static final int OP_ATTACH = 5;

    /** One operation, with the animations in force when it was added. */
    static final class Op {
        final int cmd;
        final Fragment fragment;
        final int enter;
        final int popEnter;
        /** The fragments a replace took out, put back when it is popped. */
        final ArrayList<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment, int enter, int popEnter) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.enter = enter;
            this.popEnter = popEnter;
        }
    }

    private final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    private boolean committed;
    private int enterAnim;
    private int popEnterAnim;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return addOp(OP_ADD, containerViewId, fragment, tag);
    }

    /** Adds a fragment without a container, as a shown dialog is. */
    FragmentTransaction add(Fragment fragment, String tag) {
        return addOp(OP_ADD, 0, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return addOp(OP_REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment, enterAnim, popEnterAnim));
        return this;
    }

    FragmentTransaction detach(Fragment fragment) {
        ops.add(new Op(OP_DETACH, fragment, enterAnim, popEnterAnim));
        return this;
    }

    FragmentTransaction attach(Fragment fragment) {
        ops.add(new Op(OP_ATTACH, fragment, enterAnim, popEnterAnim));
        return this;
    }

    /**
     * Animations for the views of the fragments that the next operations bring in; those of the views taken
     * out (exit) are not run here: they go at once.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return setCustomAnimations(enter, exit, 0, 0);
    }

    /** The same, with the one for the views brought back when the transaction is popped. */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        enterAnim = enter;
        popEnterAnim = popEnter;
        return this;
    }

    /** Keeps the transaction on the back stack, so that popping (or Back) undoes it. */
    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /** Runs the transaction soon, on the main thread. */
    public int commit() {
        markCommitted();
        manager.enqueue(() -> manager.execute(this));
        return -1;
    }

    /** Runs the transaction now. */
    void commitNow() {
        markCommitted();
        manager.execute(this);
    }

    private void markCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }

    private FragmentTransaction addOp(int cmd, int containerViewId, Fragment fragment, String tag) {
        if (tag != null) {
            if (fragment.tag != null && !tag.equals(fragment.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment);
            }
            fragment.tag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.containerId != 0 && fragment.containerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.containerId = containerViewId;
            fragment.fragmentId = containerViewId;
        }
        ops.add(new Op(cmd, fragment, enterAnim, popEnterAnim));
        return this;
    }
}
