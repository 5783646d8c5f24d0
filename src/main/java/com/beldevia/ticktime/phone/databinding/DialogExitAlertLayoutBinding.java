/*
 * Binds the dialog_exit_alert_layout layout to typed fields: a ConstraintLayout holding two
 * AppCompatButtons, a Guideline and two TextViews. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only on request, and then call bind. bind looks up
 * all five children in turn and returns a binding only when every one is present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class DialogExitAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton exitAlertCancelBtn;

  /**
   * The Guideline is required just like the visible views; a layout without it makes bind throw.
   */
  @NonNull
  public final Guideline exitAlertGuideline;

  @NonNull
  public final TextView exitAlertMessage;

  @NonNull
  public final AppCompatButton exitAlertOkBtn;

  @NonNull
  public final TextView exitAlertTitle;

  private DialogExitAlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton exitAlertCancelBtn, @NonNull Guideline exitAlertGuideline,
      @NonNull TextView exitAlertMessage, @NonNull AppCompatButton exitAlertOkBtn,
      @NonNull TextView exitAlertTitle) {
    this.rootView = rootView;
    this.exitAlertCancelBtn = exitAlertCancelBtn;
    this.exitAlertGuideline = exitAlertGuideline;
    this.exitAlertMessage = exitAlertMessage;
    this.exitAlertOkBtn = exitAlertOkBtn;
    this.exitAlertTitle = exitAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this inflater call; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is exitAlertCancelBtn, exitAlertGuideline, exitAlertMessage, exitAlertOkBtn,
      // exitAlertTitle; each step sets id first so the failure path knows which view was absent.
      id = R.id.exitAlertCancelBtn;
      AppCompatButton exitAlertCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertCancelBtn == null) {
        break missingId;
      }

      id = R.id.exitAlertGuideline;
      Guideline exitAlertGuideline = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertGuideline == null) {
        break missingId;
      }

      id = R.id.exitAlertMessage;
      TextView exitAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertMessage == null) {
        break missingId;
      }

      id = R.id.exitAlertOkBtn;
      AppCompatButton exitAlertOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertOkBtn == null) {
        break missingId;
      }

      id = R.id.exitAlertTitle;
      TextView exitAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertTitle == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed.
      return new DialogExitAlertLayoutBinding((ConstraintLayout) rootView, exitAlertCancelBtn,
          exitAlertGuideline, exitAlertMessage, exitAlertOkBtn, exitAlertTitle);
    }
    // Example: with only the Guideline absent, id is exitAlertGuideline and the message ends in
    // id/exitAlertGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
