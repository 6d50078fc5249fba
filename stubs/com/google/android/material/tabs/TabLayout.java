// Stand-in for com.google.android.material.tabs.TabLayout (Material Components is not on Maven Central): only what this app calls.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A row of tabs, one selected. Set up with a {@link ViewPager}, it has a tab per page (titled by the
 * adapter) and keeps the selected tab and the current page together.
 */
public class TabLayout extends LinearLayout {

    /** Told when a tab is selected, unselected, or selected again. */
    public interface OnTabSelectedListener {

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: a title or icon, or a custom view. */
    public static class Tab {

        private final TabLayout parent;
        private final LinearLayout view;
        private final ImageView iconView;
        private final TextView textView;
        private View customView;
        private int position;

        Tab(TabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new LinearLayout(context);
            view.setOrientation(VERTICAL);
            view.setGravity(Gravity.CENTER);
            iconView = new ImageView(context);
            iconView.setVisibility(GONE);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            view.addView(iconView);
            view.addView(textView);
            view.setOnClickListener(v -> parent.selectTab(this));
        }

        public int getPosition() {
            return position;
        }

        public Tab setIcon(int resId) {
            iconView.setImageResource(resId);
            iconView.setVisibility(resId == 0 ? GONE : VISIBLE);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /** Shows {@code customView} in place of the title and icon. */
        public Tab setCustomView(View customView) {
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            iconView.setVisibility(customView == null && iconView.getDrawable() != null ? VISIBLE : GONE);
            textView.setVisibility(customView == null ? VISIBLE : GONE);
            if (customView != null) {
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView);
            }
            view.setSelected(parent.selected == this);
            return this;
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        // No selection indicator is drawn here, so scrolling between pages changes nothing until a
        // page is selected, unlike the library's TabLayout, which slides its indicator with the
        // scroll offset.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selected) {
                selectTab(tabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Makes a tab per page of the pager's adapter and keeps the selected tab and the current page together. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        // The adapter is read only once, so if the pager later gets a new adapter, these tabs keep
        // following the old one; the library's TabLayout repopulates when the pager's adapter
        // changes.
        pagerAdapter = pager == null ? null : pager.getAdapter();
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPager();
    }

    private void populateFromPager() {
        for (Tab tab : tabs) {
            removeView(tab.view);
        }
        tabs.clear();
        selected = null;
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(this);
            tab.position = i;
            tab.textView.setText(pagerAdapter.getPageTitle(i));
            tabs.add(tab);
            // Every tab gets an equal share of the width and the row never scrolls, unlike the
            // library's TabLayout in its scrollable mode.
            addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (count > 0) {
            selectTab(tabs.get(Math.min(viewPager.getCurrentItem(), count - 1)));
        }
    }

    void selectTab(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(old);
            }
        }
        tab.view.setSelected(true);
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
    }
}
