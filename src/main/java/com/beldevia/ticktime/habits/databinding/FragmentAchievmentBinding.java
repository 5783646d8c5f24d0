/*
 * Binds the achievement screen layout, a ConstraintLayout root with a RecyclerView, a refresh
 * button, a progress bar and a toolbar, to final typed fields. inflate inflates the layout and
 * delegates to bind. bind resolves the children in order, reuses the root as activityRoot, and
 * either returns the binding or throws a NullPointerException naming the first missing child.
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

public final class FragmentAchievmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementRecyclerView;

  /**
   * This is the root layout itself, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final ProgressBar pbAchievement;

  @NonNull
  public final MaterialToolbar toolbarAchievement;

  private FragmentAchievmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achievementRecyclerView, @NonNull ConstraintLayout activityRoot,
      @NonNull Button buttonRefresh, @NonNull ProgressBar pbAchievement,
      @NonNull MaterialToolbar toolbarAchievement) {
    this.rootView = rootView;
    this.achievementRecyclerView = achievementRecyclerView;
    this.activityRoot = activityRoot;
    this.buttonRefresh = buttonRefresh;
    this.pbAchievement = pbAchievement;
    this.toolbarAchievement = toolbarAchievement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_achievment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievmentBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // Each assignment to id prepares the error message in case this lookup returns null.
      id = R.id.achievementRecyclerView;
      RecyclerView achievementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achievementRecyclerView == null) {
        break missingId;
      }

      // This cast runs after the list lookup, so a missing list is reported before a wrong root
      // type is detected. Otherwise, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.buttonRefresh;
      Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefresh == null) {
        break missingId;
      }

      id = R.id.pbAchievement;
      ProgressBar pbAchievement = ViewBindings.findChildViewById(rootView, id);
      if (pbAchievement == null) {
        break missingId;
      }

      id = R.id.toolbarAchievement;
      MaterialToolbar toolbarAchievement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAchievement == null) {
        break missingId;
      }

      // activityRoot and the private root are the same view, passed twice.
      return new FragmentAchievmentBinding((ConstraintLayout) rootView, achievementRecyclerView,
          activityRoot, buttonRefresh, pbAchievement, toolbarAchievement);
    }
    // For example, if only pbAchievement is absent, the first two lookups pass, id keeps that
    // progress bar id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
