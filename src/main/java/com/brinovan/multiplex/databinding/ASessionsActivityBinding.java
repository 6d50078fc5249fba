/*
 * Binds the a_sessions_activity layout: a CoordinatorLayout root with an AppBarLayout, a
 * CollapsingToolbarLayout, a content FrameLayout, an AppBarImageView and a Toolbar, each found by
 * ID. inflate and inflateInto create the tree and hand it to bind, which checks all five IDs
 * before building the object through the private constructor, so every field of a returned binding
 * is set.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brinovan.multiplex.R;
import com.brinovan.multiplex.views.AppBarImageView;

public final class ASessionsActivityBinding implements ViewBinding {
    private final CoordinatorLayout root;

    /**
     * Bound from R.id.appBar, the first ID bind checks.
     */
    public final AppBarLayout appBar;

    /**
     * Bound from R.id.c_toolbar.
     */
    public final CollapsingToolbarLayout cToolbar;

    /**
     * Bound from R.id.contentFrame, looked up only within this binding's own root.
     */
    public final FrameLayout contentFrame;

    /**
     * AppBarImageView is a project view class, found under R.id.player_poster.
     */
    public final AppBarImageView playerPoster;

    public final Toolbar toolbar;

    private ASessionsActivityBinding(CoordinatorLayout root, AppBarLayout appBar,
            CollapsingToolbarLayout cToolbar, FrameLayout contentFrame, AppBarImageView playerPoster,
            Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.cToolbar = cToolbar;
        this.contentFrame = contentFrame;
        this.playerPoster = playerPoster;
        this.toolbar = toolbar;
    }

    /**
     * Typed as CoordinatorLayout so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * container is required only when attachToContainer is true; the view is inflated against it
     * but returned unattached, so bind gets the layout root.
     */
    public static ASessionsActivityBinding inflateInto(LayoutInflater inflater, ViewGroup container,
            boolean attachToContainer) {
        final View root = inflater.inflate(R.layout.a_sessions_activity, container, false);
        if (attachToContainer) {
            container.addView(root);
        }
        return bind(root);
    }

    public static ASessionsActivityBinding bind(View root) {
        AppBarLayout appBar;
        CollapsingToolbarLayout cToolbar;
        FrameLayout contentFrame;
        AppBarImageView playerPoster;
        Toolbar toolbar;
        // Checked in the order appBar, c_toolbar, contentFrame, player_poster, toolbar; the first
        // absent ID throws and later ones are skipped.
        int id = R.id.appBar;
        appBar = ViewBindings.findChildViewById(root, id);
        if (appBar == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.c_toolbar;
        cToolbar = ViewBindings.findChildViewById(root, id);
        if (cToolbar == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.contentFrame;
        contentFrame = ViewBindings.findChildViewById(root, id);
        if (contentFrame == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.player_poster;
        playerPoster = ViewBindings.findChildViewById(root, id);
        if (playerPoster == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        id = R.id.toolbar;
        toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw new NullPointerException(
               "Missing required view with ID: ".concat(root.getResources().getResourceName(id))
            );
        }
        // The cast to CoordinatorLayout runs only after all five lookups succeed, so a root of
        // another type fails with ClassCastException, not the missing-view message.
        return new ASessionsActivityBinding((CoordinatorLayout) root, appBar, cToolbar, contentFrame,
            playerPoster, toolbar);
    }

    /**
     * Returns a detached tree for the caller to attach.
     */
    public static ASessionsActivityBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }
}
