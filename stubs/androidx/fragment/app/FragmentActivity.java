// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX is not on Maven Central): only what this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;

/**
 * An activity that hosts fragments ({@link #getSupportFragmentManager()}), has a {@link Lifecycle} and keeps
 * view models, which outlive a configuration change and are cleared when it finishes.
 */
public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FragmentManager fragments = new FragmentManager(this, null);
    private final ArrayList<Fragment> resultFragments = new ArrayList<>();
    private ViewModelStore viewModelStore;

    public FragmentActivity() {
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            // Called before the activity is attached, this stub still returns a store, unlike
            // AndroidX, which throws IllegalStateException when the activity has no Application
            // yet.
            viewModelStore = kept instanceof ViewModelStore ? (ViewModelStore) kept : new ViewModelStore();
        }
        return viewModelStore;
    }

    /** Keeps the view models across a configuration change. */
    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        fragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.execPendingActions();
        fragments.dispatchState(Fragment.VIEW_CREATED);
        fragments.dispatchState(Fragment.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.execPendingActions();
        fragments.dispatchState(Fragment.RESUMED);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        fragments.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        fragments.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatchState(Fragment.INITIALIZING);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written into outState, and onCreate makes no fragments from
        // savedInstanceState, unlike AndroidX, which saves the fragment manager's state in the
        // bundle and brings the fragments back after the activity is recreated.
        fragments.saveState();
    }

    /** Back first pops the fragment back stack; with nothing to pop, the activity goes back as usual. */
    @Override
    public void onBackPressed() {
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** Options menu items the activity does not handle go to its fragments that have an options menu. */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        return featureId == Window.FEATURE_OPTIONS_PANEL && fragments.dispatchOptionsItemSelected(item);
    }

    /** Results of activities started by a fragment go back to that fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < resultFragments.size() && resultFragments.get(index) != null) {
            Fragment fragment = resultFragments.get(index);
            resultFragments.set(index, null);
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = resultFragments.indexOf(null);
        if (index < 0) {
            index = resultFragments.size();
            resultFragments.add(fragment);
        } else {
            resultFragments.set(index, fragment);
        }
        startActivityForResult(intent, ((index + 1) << 16) + requestCode);
    }

    /** Makes the fragments of {@code <fragment>} tags in the layouts this activity inflates. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String className = attrs.getAttributeValue(null, "class");
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.name, android.R.attr.id, android.R.attr.tag});
        if (className == null) {
            className = a.getString(0);
        }
        int id = a.getResourceId(1, View.NO_ID);
        String tag = a.getString(2);
        a.recycle();
        Fragment fragment;
        try {
            // A new instance is always made here, unlike AndroidX, which reuses a restored
            // fragment with the same id or tag and throws IllegalArgumentException when the tag
            // has no android:id, no android:tag and no parent with an id.
            fragment = (Fragment) Class.forName(className, false, context.getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
        fragment.fromLayout = true;
        fragment.containerId = parent != null ? parent.getId() : 0;
        fragment.fragmentId = id != View.NO_ID ? id : fragment.containerId;
        fragment.tag = tag;
        return fragments.addLayoutFragment(fragment, parent instanceof ViewGroup ? (ViewGroup) parent : null);
    }
}
