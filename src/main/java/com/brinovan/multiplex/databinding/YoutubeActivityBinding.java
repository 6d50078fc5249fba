/*
 * Binds the YouTube screen layout: bind searches the ConstraintLayout root for a required Toolbar
 * and a YouTubePlayerView, then stores both with the root in final fields. The toolbar is looked
 * up first, and the first absent view ends binding with a NullPointerException naming that
 * resource. The root cast fails with ClassCastException for any other root type.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinovan.multiplex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private YoutubeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the ConstraintLayout root. The parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.youtube_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only once toolbar is found, so a layout missing both views reports
      // toolbar.
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // bind does only lookups and a cast; the player view is stored as found.
      return new YoutubeActivityBinding((ConstraintLayout) rootView, toolbar, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
