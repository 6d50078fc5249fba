/*
 * Gives typed access to the thirteen child views of the f_game_score_table layout under a
 * ConstraintLayout root. These are a back button, a star image, a user list, a score container,
 * two nested ConstraintLayouts for the table header and columns, and seven text views. inflate
 * builds the tree and hands it to bind. bind looks each view up by id in a fixed order and builds
 * the object only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.brinovan.multiplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovan.multiplex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FGameScoreTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an AppCompatImageView even though its name reads as a button, so click handling goes
   * on the image view.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView imvStar;

  /**
   * The list is only bound here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final LinearLayout scoreContainer;

  /**
   * Nested layouts looked up by their own ids; both must be descendants of the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout tableColumns;

  @NonNull
  public final ConstraintLayout tableHeader;

  @NonNull
  public final TextView tvChampionName;

  @NonNull
  public final TextView tvChampionPhone;

  @NonNull
  public final TextView tvChampionScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvTitle;

  private FGameScoreTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView imvStar,
      @NonNull RecyclerView rvUsers, @NonNull LinearLayout scoreContainer,
      @NonNull ConstraintLayout tableColumns, @NonNull ConstraintLayout tableHeader,
      @NonNull TextView tvChampionName, @NonNull TextView tvChampionPhone,
      @NonNull TextView tvChampionScore, @NonNull TextView tvName, @NonNull TextView tvRating,
      @NonNull TextView tvSeat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imvStar = imvStar;
    this.rvUsers = rvUsers;
    this.scoreContainer = scoreContainer;
    this.tableColumns = tableColumns;
    this.tableHeader = tableHeader;
    this.tvChampionName = tvChampionName;
    this.tvChampionPhone = tvChampionPhone;
    this.tvChampionScore = tvChampionScore;
    this.tvName = tvName;
    this.tvRating = tvRating;
    this.tvSeat = tvSeat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FGameScoreTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FGameScoreTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout params; attaching
    // happens below only when requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.f_game_score_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FGameScoreTableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of lookups sets which id is reported: if both tvName and tvTitle are missing, the
    // exception names tvName, which comes first.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imv_star;
      AppCompatImageView imvStar = ViewBindings.findChildViewById(rootView, id);
      if (imvStar == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.scoreContainer;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.table_columns;
      ConstraintLayout tableColumns = ViewBindings.findChildViewById(rootView, id);
      if (tableColumns == null) {
        break missingId;
      }

      id = R.id.table_header;
      ConstraintLayout tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      // The three champion text views are separate from the rvUsers list and must each exist in
      // the layout, or bind fails.
      id = R.id.tv_champion_name;
      TextView tvChampionName = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionName == null) {
        break missingId;
      }

      id = R.id.tv_champion_phone;
      TextView tvChampionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionPhone == null) {
        break missingId;
      }

      id = R.id.tv_champion_score;
      TextView tvChampionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionScore == null) {
        break missingId;
      }

      // tvName, tvRating and tvSeat use ids written in camel case while the others use
      // underscores; the field names are the same style either way.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FGameScoreTableBinding((ConstraintLayout) rootView, btnBack, imvStar, rvUsers,
          scoreContainer, tableColumns, tableHeader, tvChampionName, tvChampionPhone,
          tvChampionScore, tvName, tvRating, tvSeat, tvTitle);
    }
    // The leftover id from the failed step becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
