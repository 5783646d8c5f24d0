/*
 * Binds the second subscription screen's layout. inflate builds
 * R.layout.fragment_subscriptions_v2, and bind finds eleven children under its ConstraintLayout
 * root, among them a coordinator, a nested scroll view, a RecyclerView, a ScrollingPagerIndicator
 * and a custom OverlapProgressBar. Unlike the other bindings here, it keeps no activityRoot field,
 * so the root is reachable only through getRoot. bind checks every view in a fixed order and
 * throws NullPointerException naming the first one missing.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubscriptionsV2Binding implements ViewBinding {
  /**
   * The layout's top view; only getRoot exposes it, since no public field refers to it.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btClose;

  public final CoordinatorLayout coordinator;

  public final FrameLayout frameSubscription;

  public final ScrollingPagerIndicator indicator;

  public final NestedScrollView nsvSubscription;

  public final OverlapProgressBar progressSubscriptions;

  public final RecyclerView rvFeatures;

  public final Space spaceBottom;

  public final TextView tvTitle;

  /**
   * viewGradient and viewToolbar are held as plain View, so no cast is applied and a view of any
   * class with those ids satisfies bind.
   */
  public final View viewGradient;

  public final View viewToolbar;

  private FragmentSubscriptionsV2Binding(ConstraintLayout rootView,
      MaterialButton btClose, CoordinatorLayout coordinator,
      FrameLayout frameSubscription, ScrollingPagerIndicator indicator,
      NestedScrollView nsvSubscription, OverlapProgressBar progressSubscriptions,
      RecyclerView rvFeatures, Space spaceBottom, TextView tvTitle,
      View viewGradient, View viewToolbar) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.coordinator = coordinator;
    this.frameSubscription = frameSubscription;
    this.indicator = indicator;
    this.nsvSubscription = nsvSubscription;
    this.progressSubscriptions = progressSubscriptions;
    this.rvFeatures = rvFeatures;
    this.spaceBottom = spaceBottom;
    this.tvTitle = tvTitle;
    this.viewGradient = viewGradient;
    this.viewToolbar = viewToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller gets a detached root and must attach it.
   */
  public static FragmentSubscriptionsV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubscriptionsV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root itself, which is what bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_subscriptions_v2, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubscriptionsV2Binding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // No cast happens before the first lookup, so a wrong root type shows up only at construction,
    // after all eleven lookups have succeeded.
    missingId: {
      id = R.id.btClose;
      MaterialButton btClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.frameSubscription;
      FrameLayout frameSubscription = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSubscription == null) {
        break missingId;
      }

      id = R.id.indicator;
      // ScrollingPagerIndicator and OverlapProgressBar come from outside this package; the layout
      // must declare those classes or subclasses of them for these casts to pass.
      ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nsvSubscription;
      NestedScrollView nsvSubscription = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvSubscription == null) {
        break missingId;
      }

      id = R.id.progressSubscriptions;
      OverlapProgressBar progressSubscriptions = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSubscriptions == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // This root cast is the only check of the top view's type; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentSubscriptionsV2Binding((ConstraintLayout) rootView, btClose, coordinator,
          frameSubscription, indicator, nsvSubscription, progressSubscriptions, rvFeatures,
          spaceBottom, tvTitle, viewGradient, viewToolbar);
    }
    // If viewToolbar, the last lookup, is absent and all others are found, id is R.id.viewToolbar
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
