/*
 * Holds typed references to the feedback layout's email button and toolbar under a LinearLayout
 * root. inflate creates R.layout.fragment_feedback and passes the root to bind. bind looks up
 * btnEmail and then toolbarFeedback and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only after both lookups succeed, so btnEmail and toolbarFeedback are never null.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnEmail;

  public final Toolbar toolbarFeedback;

  private FragmentFeedbackBinding(LinearLayout rootView, MaterialButton btnEmail,
      Toolbar toolbarFeedback) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.toolbarFeedback = toolbarFeedback;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds the root to parent only when attachToParent is
   * true, which requires a non-null parent.
   */
  public static FragmentFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If btnEmail is missing, id still equals R.id.btnEmail at the break and toolbarFeedback is
   * never searched for.
   */
  public static FragmentFeedbackBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnEmail;
      MaterialButton btnEmail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.toolbarFeedback;
      Toolbar toolbarFeedback = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedback == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root class makes this cast throw
      // ClassCastException.
      return new FragmentFeedbackBinding((LinearLayout) rootView, btnEmail, toolbarFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
