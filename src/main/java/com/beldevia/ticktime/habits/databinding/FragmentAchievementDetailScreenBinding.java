/*
 * Binds the achievement detail screen, a ConstraintLayout with a list, a refresh button, a
 * progress bar and a toolbar. Callers either go through inflate, which then calls bind, or call
 * bind directly on a view inflated elsewhere. bind checks the four children in that order. It
 * either throws naming the first missing id, or returns a binding whose final fields point at
 * those views for its whole lifetime. getRoot returns the container that a caller adds to its
 * hierarchy.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAchievementDetailScreenBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementRecyclerView;

  @NonNull
  public final Button buttonRefreshDetail;

  @NonNull
  public final ProgressBar pbAchievementDetail;

  @NonNull
  public final MaterialToolbar toolBarAchievementDetail;

  private FragmentAchievementDetailScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achievementRecyclerView, @NonNull Button buttonRefreshDetail,
      @NonNull ProgressBar pbAchievementDetail,
      @NonNull MaterialToolbar toolBarAchievementDetail) {
    this.rootView = rootView;
    this.achievementRecyclerView = achievementRecyclerView;
    this.buttonRefreshDetail = buttonRefreshDetail;
    this.pbAchievementDetail = pbAchievementDetail;
    this.toolBarAchievementDetail = toolBarAchievementDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent happens only on the branch below. That
    // branch calls addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_achievement_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementDetailScreenBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // The order of lookups decides which id the message names. For example, if both the refresh
      // button and the toolbar are missing, only buttonRefreshDetail is reported.
      id = R.id.achievementRecyclerView;
      RecyclerView achievementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achievementRecyclerView == null) {
        break missingId;
      }

      id = R.id.buttonRefreshDetail;
      Button buttonRefreshDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshDetail == null) {
        break missingId;
      }

      id = R.id.pbAchievementDetail;
      ProgressBar pbAchievementDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbAchievementDetail == null) {
        break missingId;
      }

      id = R.id.toolBarAchievementDetail;
      MaterialToolbar toolBarAchievementDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAchievementDetail == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // every child lookup has succeeded.
      return new FragmentAchievementDetailScreenBinding((ConstraintLayout) rootView,
          achievementRecyclerView, buttonRefreshDetail, pbAchievementDetail,
          toolBarAchievementDetail);
    }
    // id holds the lookup that failed, and getResourceName expands it into the package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
