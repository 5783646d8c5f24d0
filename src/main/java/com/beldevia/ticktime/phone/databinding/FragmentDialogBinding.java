/*
 * Holds typed references to a dialog layout with a ConstraintLayout root: a guideline, negative
 * and positive buttons, and a label and sub-label. inflate creates R.layout.fragment_dialog and
 * passes the root to bind. bind finds the five children by id in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind builds instances, so no field of an existing binding is null.
 */
public final class FragmentDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like the other children, so the layout must contain one with this id or
   * bind fails.
   */
  public final Guideline bannerGuideLine;

  public final AppCompatButton negativeBtn;

  public final AppCompatButton positiveBtn;

  public final TextView tvLabel;

  public final TextView tvSubLabel;

  private FragmentDialogBinding(ConstraintLayout rootView, Guideline bannerGuideLine,
      AppCompatButton negativeBtn, AppCompatButton positiveBtn, TextView tvLabel,
      TextView tvSubLabel) {
    this.rootView = rootView;
    this.bannerGuideLine = bannerGuideLine;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true; that case
   * calls addView on parent, so parent cannot be null.
   */
  public static FragmentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run bannerGuideLine, negativeBtn, positiveBtn, tvLabel, tvSubLabel in that order. If
   * both buttons were missing, only negativeBtn would be named, since the first failure ends the
   * block.
   */
  public static FragmentDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerGuideLine;
      Guideline bannerGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideLine == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      AppCompatButton negativeBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      AppCompatButton positiveBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubLabel;
      TextView tvSubLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentDialogBinding((ConstraintLayout) rootView, bannerGuideLine, negativeBtn,
          positiveBtn, tvLabel, tvSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
