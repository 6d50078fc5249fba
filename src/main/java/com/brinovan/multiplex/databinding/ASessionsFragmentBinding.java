/*
 * Binds the a_sessions_fragment layout: a RelativeLayout root with a LinearLayout container, a
 * NotConnectionView, two RecyclerViews and a ViewPager, each looked up by ID. inflate and
 * inflateInto create the tree and pass it to bind, which verifies all five IDs before the private
 * constructor runs, so the fields of a returned binding are non-null.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.NotConnectionView;

public final class ASessionsFragmentBinding implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Bound from R.id.cinemas_sessions_container, the first ID bind checks.
     */
    public final LinearLayout cinemasSessionsContainer;

    /**
     * NotConnectionView is a project view class, found under R.id.not_connection_view.
     */
    public final NotConnectionView notConnectionView;

    /**
     * rvSessionTypes and sessionsDays are both RecyclerViews, from R.id.rv_session_types and
     * R.id.sessions_days; this class sets no adapter or layout manager on either.
     */
    public final RecyclerView rvSessionTypes;

    public final RecyclerView sessionsDays;

    /**
     * Bound from R.id.sessions_pager, the last ID checked.
     */
    public final ViewPager sessionsPager;

    /**
     * Parameters follow the field order; only bind calls this.
     */
    private ASessionsFragmentBinding(RelativeLayout root, LinearLayout cinemasSessionsContainer,
            NotConnectionView notConnectionView, RecyclerView rvSessionTypes,
            RecyclerView sessionsDays, ViewPager sessionsPager) {
        this.root = root;
        this.cinemasSessionsContainer = cinemasSessionsContainer;
        this.notConnectionView = notConnectionView;
        this.rvSessionTypes = rvSessionTypes;
        this.sessionsDays = sessionsDays;
        this.sessionsPager = sessionsPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * With attachToContainer true, container must be non-null; attachToRoot stays false in inflate
     * so the returned view is the RelativeLayout root, not the container.
     */
    public static ASessionsFragmentBinding inflateInto(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        final View root = inflater.inflate(R.layout.a_sessions_fragment, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    public static ASessionsFragmentBinding bind(View root) {
        LinearLayout cinemasSessionsContainer;
        NotConnectionView notConnectionView;
        RecyclerView rvSessionTypes;
        RecyclerView sessionsDays;
        ViewPager sessionsPager;
        // One id variable serves all five lookups, so the exception message always names the ID
        // whose lookup just returned null.
        int id = R.id.cinemas_sessions_container;
        cinemasSessionsContainer = ViewBindings.findChildViewById(root, id);
        if (cinemasSessionsContainer == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.not_connection_view;
        notConnectionView = ViewBindings.findChildViewById(root, id);
        if (notConnectionView == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.rv_session_types;
        rvSessionTypes = ViewBindings.findChildViewById(root, id);
        if (rvSessionTypes == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.sessions_days;
        sessionsDays = ViewBindings.findChildViewById(root, id);
        if (sessionsDays == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.sessions_pager;
        sessionsPager = ViewBindings.findChildViewById(root, id);
        if (sessionsPager == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // The RelativeLayout cast follows the lookups, so a wrong root type shows up as
        // ClassCastException only after every child is found.
        return new ASessionsFragmentBinding((RelativeLayout) root, cinemasSessionsContainer,
            notConnectionView, rvSessionTypes, sessionsDays, sessionsPager);
    }

    /**
     * Null container and false give a detached tree; the caller attaches getRoot().
     */
    public static ASessionsFragmentBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }
}
