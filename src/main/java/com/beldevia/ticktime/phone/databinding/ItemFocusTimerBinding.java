/*
 * Binds one item_focus_timer row: a ConstraintLayout root plus five children found by ID, all held
 * in final fields. inflate builds the tree with attachToRoot false, adds the root to parent only
 * on request, and hands it to bind. bind returns a binding only when every child is found, and
 * otherwise throws an error that names the first missing ID.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFocusTimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills both from one cast, so no separate view is looked up
   * for this field.
   */
  public final ConstraintLayout clTimer;

  /**
   * A ConstraintLayout Guideline; bind requires it like any other child, so the row fails to bind
   * if the layout drops it.
   */
  public final Guideline guideline;

  public final ImageView ivTimerIcon;

  public final ImageView ivToggleFocus;

  public final TextView tvTimerName;

  public final TextView tvTimerTime;

  private ItemFocusTimerBinding(ConstraintLayout rootView, ConstraintLayout clTimer,
      Guideline guideline, ImageView ivTimerIcon, ImageView ivToggleFocus, TextView tvTimerName,
      TextView tvTimerTime) {
    this.rootView = rootView;
    this.clTimer = clTimer;
    this.guideline = guideline;
    this.ivTimerIcon = ivTimerIcon;
    this.ivToggleFocus = ivToggleFocus;
    this.tvTimerName = tvTimerName;
    this.tvTimerTime = tvTimerTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFocusTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFocusTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFocusTimerBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist, and no child lookup runs.
      ConstraintLayout clTimer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivTimerIcon;
      ImageView ivTimerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimerIcon == null) {
        break missingId;
      }

      id = R.id.ivToggleFocus;
      ImageView ivToggleFocus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggleFocus == null) {
        break missingId;
      }

      id = R.id.tvTimerName;
      TextView tvTimerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimerName == null) {
        break missingId;
      }

      id = R.id.tvTimerTime;
      TextView tvTimerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTime == null) {
        break missingId;
      }

      return new ItemFocusTimerBinding((ConstraintLayout) rootView, clTimer, guideline,
          ivTimerIcon, ivToggleFocus, tvTimerName, tvTimerTime);
    }
    // Reached only by a break; id still holds the failed lookup. For example, it is
    // R.id.ivToggleFocus if the guideline and ivTimerIcon lookups passed and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
