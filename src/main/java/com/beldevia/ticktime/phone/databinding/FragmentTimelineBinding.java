/*
 * Binds the fragment_timeline layout: bind takes the inflated root, uses it directly as
 * activityRoot, and looks up thirteen child views by ID, each cast to the type its public field
 * declares. The fields are set once in the private constructor, so a binding only exists when
 * every lookup succeeded. Both inflate overloads end in bind, so a layout missing any of these IDs
 * fails when the binding is created, with a NullPointerException naming the first absent ID.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimelineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root without a lookup, so it is never null
   * in a built binding.
   */
  public final ConstraintLayout activityRoot;

  public final LinearLayout blockEmpty;

  public final LinearLayout blockSubscription;

  public final MaterialButton btnAddFirst;

  public final MaterialButton btnSubscription;

  public final FrameLayout frameBlur;

  public final TextView monthText;

  public final ImageButton settings;

  public final RecyclerView timelineRecycler;

  /**
   * Typed as the framework android.widget.Toolbar, so the layout must use that class at
   * timelineToolbar or the cast in bind throws.
   */
  public final Toolbar timelineToolbar;

  public final RecyclerView timerRecycler;

  /**
   * viewBlur and viewDivider are looked up as plain View with no cast, so any view class at those
   * IDs is accepted.
   */
  public final View viewBlur;

  public final View viewDivider;

  public final RecyclerView weekRecycler;

  private FragmentTimelineBinding(ConstraintLayout rootView,
      ConstraintLayout activityRoot, LinearLayout blockEmpty,
      LinearLayout blockSubscription, MaterialButton btnAddFirst,
      MaterialButton btnSubscription, FrameLayout frameBlur, TextView monthText,
      ImageButton settings, RecyclerView timelineRecycler, Toolbar timelineToolbar,
      RecyclerView timerRecycler, View viewBlur, View viewDivider,
      RecyclerView weekRecycler) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.blockEmpty = blockEmpty;
    this.blockSubscription = blockSubscription;
    this.btnAddFirst = btnAddFirst;
    this.btnSubscription = btnSubscription;
    this.frameBlur = frameBlur;
    this.monthText = monthText;
    this.settings = settings;
    this.timelineRecycler = timelineRecycler;
    this.timelineToolbar = timelineToolbar;
    this.timerRecycler = timerRecycler;
    this.viewBlur = viewBlur;
    this.viewDivider = viewDivider;
    this.weekRecycler = weekRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is neither attached nor given layout parameters from a container.
   */
  public static FragmentTimelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not parent; attaching
    // is done separately below, and with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTimelineBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view just found null.
    // For example, if monthText and weekRecycler are both absent, the break at monthText fires
    // first and only monthText is reported.
    missingId: {
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.blockEmpty;
      LinearLayout blockEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockEmpty == null) {
        break missingId;
      }

      id = R.id.blockSubscription;
      LinearLayout blockSubscription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockSubscription == null) {
        break missingId;
      }

      id = R.id.btnAddFirst;
      MaterialButton btnAddFirst = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddFirst == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      MaterialButton btnSubscription = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.frameBlur;
      FrameLayout frameBlur = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBlur == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.timelineRecycler;
      RecyclerView timelineRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timelineRecycler == null) {
        break missingId;
      }

      id = R.id.timelineToolbar;
      Toolbar timelineToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (timelineToolbar == null) {
        break missingId;
      }

      id = R.id.timerRecycler;
      RecyclerView timerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timerRecycler == null) {
        break missingId;
      }

      id = R.id.viewBlur;
      View viewBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewBlur == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.weekRecycler;
      RecyclerView weekRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (weekRecycler == null) {
        break missingId;
      }

      // This root cast repeats the one made for activityRoot, so it cannot fail here; a
      // non-ConstraintLayout root already throws at the start of bind.
      return new FragmentTimelineBinding((ConstraintLayout) rootView, activityRoot, blockEmpty,
          blockSubscription, btnAddFirst, btnSubscription, frameBlur, monthText, settings,
          timelineRecycler, timelineToolbar, timerRecycler, viewBlur, viewDivider, weekRecycler);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
