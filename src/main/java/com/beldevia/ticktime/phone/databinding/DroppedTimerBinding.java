/*
 * Holds typed references to the views of the dropped_timer layout so callers need not look each
 * one up by id. inflate builds the layout from a LayoutInflater and passes its root to bind; a
 * caller can also pass an existing root to bind directly. bind finds six required child views and
 * returns them together. If any is missing, it throws a NullPointerException naming the first one
 * it could not find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DroppedTimerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CircularProgressBar cpbTimerProgress;

  public final Guideline guideline;

  public final ImageView ivComment;

  public final ImageView ivTimerIcon;

  public final TextView tvTimerName;

  public final TextView tvTimerTime;

  private DroppedTimerBinding(ConstraintLayout rootView, CircularProgressBar cpbTimerProgress,
      Guideline guideline, ImageView ivComment, ImageView ivTimerIcon, TextView tvTimerName,
      TextView tvTimerTime) {
    this.rootView = rootView;
    this.cpbTimerProgress = cpbTimerProgress;
    this.guideline = guideline;
    this.ivComment = ivComment;
    this.ivTimerIcon = ivTimerIcon;
    this.tvTimerName = tvTimerName;
    this.tvTimerTime = tvTimerTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until some caller adds it to one.
   */
  public static DroppedTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DroppedTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent shape the root's layout parameters,
    // while attaching is left to the flag below. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.dropped_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DroppedTimerBinding bind(View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming exactly the
    // view that was not found. Lookups run in the order shown, and the first missing one ends the
    // block.
    missingId: {
      id = R.id.cpbTimerProgress;
      CircularProgressBar cpbTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbTimerProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivTimerIcon;
      ImageView ivTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimerIcon == null) {
        break missingId;
      }

      id = R.id.tvTimerName;
      TextView tvTimerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerName == null) {
        break missingId;
      }

      id = R.id.tvTimerTime;
      TextView tvTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DroppedTimerBinding((ConstraintLayout) rootView, cpbTimerProgress, guideline,
          ivComment, ivTimerIcon, tvTimerName, tvTimerTime);
    }
    // Turns the numeric id into its resource name, so the message identifies the view rather than
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
