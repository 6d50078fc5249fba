// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (AndroidX is not on Maven Central): only what this app calls.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages that are fragments, each removed when it leaves the pager's range and made anew by getItem
 * when it comes back.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    private final FragmentManager manager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTransaction transaction;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    /** The fragment of the page at {@code position}. */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position < fragments.size() && fragments.get(position) != null) {
            return fragments.get(position);
        }
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        transaction.add(container.getId(), fragment, null);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = manager.beginTransaction();
        }
        int index = fragments.indexOf(object);
        if (index >= 0) {
            fragments.set(index, null);
        }
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction running = transaction;
            transaction = null;
            running.commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
