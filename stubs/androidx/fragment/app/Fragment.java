// Stand-in for androidx.fragment.app.Fragment (AndroidX is not on Maven Central): only what this app calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A part of a screen with its own view and lifecycle, hosted by a {@link FragmentActivity} (or by another
 * fragment) through a {@link FragmentManager}, which moves it along with its host.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {

    /**
     * These are fewer steps than AndroidX's fragment states, with no attached, activity-created or
     * effect-waiting step. Attaching leaves a fragment at INITIALIZING.
     */
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;

    /** Where it was added, and what it was added as. */
    FragmentManager manager;
    int containerId;
    int fragmentId;
    String tag;
    boolean added;
    boolean detached;
    boolean fromLayout;
    /** How many transactions on the back stack name it: while any does, removing it only destroys its view. */
    int backStackNesting;
    /** The enter animation of the transaction that last added it, run when its view is placed. */
    int enterAnim;

    private FragmentActivity host;
    private FragmentManager childManager;
    private Bundle arguments;
    private Bundle savedState;
    private LayoutInflater layoutInflater;
    private View view;
    private ViewLifecycle viewLifecycle;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewModelStore viewModelStore;
    private Fragment targetFragment;
    private boolean hasMenu;
    private int contentLayoutId;

    public Fragment() {
    }

    /** A fragment whose view is inflated from the given layout. */
    public Fragment(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    // ---- what it is attached to

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** The fragment whose child manager holds this one, or null when an activity holds it. */
    public final Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    /** The manager of the fragments placed inside this one's view. */
    public final FragmentManager getChildFragmentManager() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        if (childManager == null) {
            childManager = new FragmentManager(null, this);
            childManager.dispatchState(state);
        }
        return childManager;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    /** Names the fragment this one reports to (the request code is not kept: nothing reads it). */
    public void setTargetFragment(Fragment fragment, int requestCode) {
        targetFragment = fragment;
    }

    public final Fragment getTargetFragment() {
        return targetFragment;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    // ---- view and lifecycle

    /** The inflater for the fragment's views (for a shown dialog fragment, that of the dialog's context). */
    public final LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) {
            layoutInflater = makeLayoutInflater();
        }
        return layoutInflater;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()"
                    + " or this was called before onCreateView().");
        }
        return view;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The lifecycle of the fragment's current view: from onCreateView to onDestroyView. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null"
                    + " i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (manager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    // ---- menu and activities

    /** Says that the fragment takes part in the options menu: it then receives onOptionsItemSelected. */
    public void setHasOptionsMenu(boolean hasMenu) {
        if (this.hasMenu != hasMenu) {
            this.hasMenu = hasMenu;
            if (isAdded()) {
                host.invalidateOptionsMenu();
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Starts an activity whose result comes back to this fragment's onActivityResult. */
    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- callbacks

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return contentLayoutId != 0 ? inflater.inflate(contentLayoutId, container, false) : null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    // ---- moved by the FragmentManager

    /** Makes the inflater of getLayoutInflater. */
    LayoutInflater makeLayoutInflater() {
        return host.getLayoutInflater();
    }

    /** Called once the view is made and onViewCreated has run. */
    void afterViewCreated() {
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        if (hasMenu && onOptionsItemSelected(item)) {
            return true;
        }
        return childManager != null && childManager.dispatchOptionsItemSelected(item);
    }

    void saveState() {
        Bundle outState = new Bundle();
        onSaveInstanceState(outState);
        if (childManager != null) {
            childManager.saveState();
        }
        savedState = outState;
    }

    void performAttach(FragmentManager fragmentManager) {
        manager = fragmentManager;
        host = fragmentManager.getActivity();
        onAttach(host);
    }

    void performCreate() {
        onCreate(savedState);
        state = CREATED;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        dispatchToChildren();
    }

    /** Makes the view; the manager then places it in its container and calls {@link #performViewCreated()}. */
    View performCreateView(ViewGroup container) {
        viewLifecycle = new ViewLifecycle();
        view = onCreateView(getLayoutInflater(), container, savedState);
        if (view == null) {
            viewLifecycle = null;
        }
        return view;
    }

    void performViewCreated() {
        if (view != null) {
            onViewCreated(view, savedState);
            afterViewCreated();
            viewLifecycle.registry.setCurrentState(Lifecycle.State.CREATED);
        }
        state = VIEW_CREATED;
        dispatchToChildren();
    }

    void performStart() {
        onStart();
        state = STARTED;
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        setViewState(Lifecycle.State.STARTED);
        dispatchToChildren();
    }

    void performResume() {
        onResume();
        state = RESUMED;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        setViewState(Lifecycle.State.RESUMED);
        dispatchToChildren();
    }

    void performPause() {
        state = STARTED;
        dispatchToChildren();
        setViewState(Lifecycle.State.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        onPause();
    }

    void performStop() {
        state = VIEW_CREATED;
        dispatchToChildren();
        setViewState(Lifecycle.State.CREATED);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onStop();
    }

    /** Runs onDestroyView; the manager then takes the view out of its container. */
    View performDestroyView() {
        state = CREATED;
        dispatchToChildren();
        setViewState(Lifecycle.State.DESTROYED);
        onDestroyView();
        View old = view;
        view = null;
        viewLifecycle = null;
        layoutInflater = null;
        return old;
    }

    void performDestroy() {
        state = INITIALIZING;
        dispatchToChildren();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
        if (viewModelStore != null) {
            viewModelStore.clear();
            viewModelStore = null;
        }
        host = null;
        manager = null;
        containerId = 0;
        fragmentId = 0;
        tag = null;
        detached = false;
        childManager = null;
        lifecycle = new LifecycleRegistry(this);
    }

    private void dispatchToChildren() {
        if (childManager != null) {
            childManager.dispatchState(state);
        }
    }

    private void setViewState(Lifecycle.State viewState) {
        if (viewLifecycle != null) {
            viewLifecycle.registry.setCurrentState(viewState);
        }
    }

    /** The lifecycle owner of one view of the fragment. */
    private static final class ViewLifecycle implements LifecycleOwner {

        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
