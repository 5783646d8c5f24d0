/*
 * Wraps the dropped_timer_main layout in an object with one typed field per view. inflate builds
 * the layout and hands its root to bind, and bind looks up seven child views by id and returns
 * them together. A missing child stops bind with a NullPointerException carrying that child's
 * resource name. mainDroppedTimer is not looked up but is the root view itself, so it and
 * getRoot() return the same object.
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

public final class DroppedTimerMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircularProgressBar circleProgress;

  public final Guideline guideline;

  public final ImageView icon;

  public final ImageView ivBackOfItem;

  public final ImageView ivComment;

  /**
   * Same object as rootView: bind fills it from the root, not from a search among the root's
   * children.
   */
  public final ConstraintLayout mainDroppedTimer;

  public final TextView tvTimerCount;

  public final TextView tvTimerName;

  private DroppedTimerMainBinding(ConstraintLayout rootView, CircularProgressBar circleProgress,
      Guideline guideline, ImageView icon, ImageView ivBackOfItem, ImageView ivComment,
      ConstraintLayout mainDroppedTimer, TextView tvTimerCount, TextView tvTimerName) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.guideline = guideline;
    this.icon = icon;
    this.ivBackOfItem = ivBackOfItem;
    this.ivComment = ivComment;
    this.mainDroppedTimer = mainDroppedTimer;
    this.tvTimerCount = tvTimerCount;
    this.tvTimerName = tvTimerName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DroppedTimerMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation even when attachToParent is false, so the root can take layout
   * parameters suited to that parent. It is attached only by the explicit addView below, which
   * needs a non-null parent.
   */
  public static DroppedTimerMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropped_timer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DroppedTimerMainBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // searched, and the code after the block turns that into the error message. When several views
    // are absent, only the first in this order is reported.
    missingId: {
      id = R.id.circleProgress;
      CircularProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBackOfItem;
      ImageView ivBackOfItem = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOfItem == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, which throws ClassCastException if
      // rootView is not a ConstraintLayout. This step leaves id unchanged and cannot break the
      // block.
      ConstraintLayout mainDroppedTimer = (ConstraintLayout) rootView;

      id = R.id.tvTimerCount;
      TextView tvTimerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerCount == null) {
        break missingId;
      }

      id = R.id.tvTimerName;
      TextView tvTimerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerName == null) {
        break missingId;
      }

      return new DroppedTimerMainBinding((ConstraintLayout) rootView, circleProgress, guideline,
          icon, ivBackOfItem, ivComment, mainDroppedTimer, tvTimerCount, tvTimerName);
    }
    // getResourceName turns the integer id into its resource name, so the exception text says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
