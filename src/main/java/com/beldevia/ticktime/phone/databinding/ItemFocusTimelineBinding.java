/*
 * Wraps one row of the item_focus_timeline layout, whose root is a ConstraintLayout, and exposes
 * eleven child views as non-null final fields. inflate builds the tree, always passing
 * attachToRoot false so that it gets the new root back, adds that root to parent by hand when
 * asked, and passes it to bind. bind finds each child by ID in a fixed order inside a labeled
 * block. The first lookup that returns null breaks out to a throw whose message names that ID, so
 * a partly filled binding is never built.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFocusTimelineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivFocusCommentTail;

  public final ImageView ivFocusFinish;

  public final ImageView ivFocusIcon;

  public final ImageView ivFocusMood;

  public final TextView tvFocusComment;

  public final TextView tvFocusDuration;

  public final TextView tvFocusState;

  public final TextView tvFocusTime;

  public final View viewFocusDot;

  public final View viewLineBottom;

  public final View viewLineTop;

  /**
   * Reachable only from bind, which passes every argument non-null; the fields are final, so a
   * binding refers to the same views for its whole life.
   */
  private ItemFocusTimelineBinding(ConstraintLayout rootView, ImageView ivFocusCommentTail,
      ImageView ivFocusFinish, ImageView ivFocusIcon, ImageView ivFocusMood,
      TextView tvFocusComment, TextView tvFocusDuration, TextView tvFocusState,
      TextView tvFocusTime, View viewFocusDot, View viewLineBottom, View viewLineTop) {
    this.rootView = rootView;
    this.ivFocusCommentTail = ivFocusCommentTail;
    this.ivFocusFinish = ivFocusFinish;
    this.ivFocusIcon = ivFocusIcon;
    this.ivFocusMood = ivFocusMood;
    this.tvFocusComment = tvFocusComment;
    this.tvFocusDuration = tvFocusDuration;
    this.tvFocusState = tvFocusState;
    this.tvFocusTime = tvFocusTime;
    this.viewFocusDot = viewFocusDot;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFocusTimelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; the inflater itself
   * always gets false, so it returns the new root instead of parent.
   */
  public static ItemFocusTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFocusTimelineBinding bind(View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found. For
    // example, if the row lacks R.id.tvFocusState, the first six lookups pass and id is left at
    // R.id.tvFocusState.
    int id;
    missingId: {
      id = R.id.ivFocusCommentTail;
      ImageView ivFocusCommentTail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFocusCommentTail == null) {
        break missingId;
      }

      id = R.id.ivFocusFinish;
      ImageView ivFocusFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFocusFinish == null) {
        break missingId;
      }

      id = R.id.ivFocusIcon;
      ImageView ivFocusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFocusIcon == null) {
        break missingId;
      }

      id = R.id.ivFocusMood;
      ImageView ivFocusMood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFocusMood == null) {
        break missingId;
      }

      id = R.id.tvFocusComment;
      TextView tvFocusComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocusComment == null) {
        break missingId;
      }

      id = R.id.tvFocusDuration;
      TextView tvFocusDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocusDuration == null) {
        break missingId;
      }

      id = R.id.tvFocusState;
      TextView tvFocusState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocusState == null) {
        break missingId;
      }

      id = R.id.tvFocusTime;
      TextView tvFocusTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTime == null) {
        break missingId;
      }

      id = R.id.viewFocusDot;
      // The dot and the two line views are taken as plain View with no cast, so only their IDs
      // matter.
      View viewFocusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewFocusDot == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that has every ID but is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemFocusTimelineBinding((ConstraintLayout) rootView, ivFocusCommentTail,
          ivFocusFinish, ivFocusIcon, ivFocusMood, tvFocusComment, tvFocusDuration, tvFocusState,
          tvFocusTime, viewFocusDot, viewLineBottom, viewLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
