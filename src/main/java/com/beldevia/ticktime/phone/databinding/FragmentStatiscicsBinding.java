/*
 * Binds the statistics screen's layout. inflate builds R.layout.fragment_statiscics, and bind
 * finds a RecyclerView, two image buttons, a TabLayout and a toolbar under its ConstraintLayout
 * root. The returned binding exposes them as final fields, with the root reachable through both
 * getRoot and activityRoot.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStatiscicsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityRoot;

  public final RecyclerView rvStatistic;

  public final ImageButton settings;

  public final ImageButton share;

  public final TabLayout tabLayoutStatistics;

  /**
   * This is the AndroidX AppCompat Toolbar, so the layout must declare that class for the cast in
   * bind to succeed.
   */
  public final Toolbar toolbarStatistics;

  private FragmentStatiscicsBinding(ConstraintLayout rootView,
      ConstraintLayout activityRoot, RecyclerView rvStatistic,
      ImageButton settings, ImageButton share,
      TabLayout tabLayoutStatistics, Toolbar toolbarStatistics) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.rvStatistic = rvStatistic;
    this.settings = settings;
    this.share = share;
    this.tabLayoutStatistics = tabLayoutStatistics;
    this.toolbarStatistics = toolbarStatistics;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStatiscicsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStatiscicsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than the parent, so bind
    // casts the right view.
    View root = inflater.inflate(R.layout.fragment_statiscics, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStatiscicsBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in a fixed order, so if both share and toolbarStatistics are absent, the error
    // names share, the earlier one.
    missingId: {
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.rvStatistic;
      RecyclerView rvStatistic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStatistic == null) {
        break missingId;
      }

      // The ids settings and share are searched only under rootView through findChildViewById, so
      // views with those ids elsewhere in the window are not picked up.
      id = R.id.settings;
      ImageButton settings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabLayoutStatistics;
      TabLayout tabLayoutStatistics = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStatistics == null) {
        break missingId;
      }

      id = R.id.toolbarStatistics;
      Toolbar toolbarStatistics = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatistics == null) {
        break missingId;
      }

      // The root is cast again for getRoot; it is the same object as activityRoot.
      return new FragmentStatiscicsBinding((ConstraintLayout) rootView, activityRoot, rvStatistic,
          settings, share, tabLayoutStatistics, toolbarStatistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
