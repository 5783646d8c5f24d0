/*
 * Binds the reset-password screen's layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_reset_password, and bind looks up a button, an edit text, a toolbar and three
 * text views under its root. bind casts the root to LinearLayout and throws NullPointerException
 * naming the first required view it cannot find, so it never returns a partly filled binding.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentResetPasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnResetPassword;

  public final EditText etResetPassword;

  public final Toolbar toolbarResetPassword;

  public final TextView tvResetPasswordInfo;

  public final TextView tvResetPasswordLabel;

  public final TextView tvResetPasswordSubLabel;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no public field of
   * a built binding is null.
   */
  private FragmentResetPasswordBinding(LinearLayout rootView,
      MaterialButton btnResetPassword, EditText etResetPassword,
      Toolbar toolbarResetPassword, TextView tvResetPasswordInfo,
      TextView tvResetPasswordLabel, TextView tvResetPasswordSubLabel) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.etResetPassword = etResetPassword;
    this.toolbarResetPassword = toolbarResetPassword;
    this.tvResetPasswordInfo = tvResetPasswordInfo;
    this.tvResetPasswordLabel = tvResetPasswordLabel;
    this.tvResetPasswordSubLabel = tvResetPasswordSubLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view rather than the
    // parent; attaching is done by hand below, so bind always receives that top view.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetPasswordBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still holding the missing view's id.
    missingId: {
      id = R.id.btnResetPassword;
      MaterialButton btnResetPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the error names the first missing view: if
      // btnResetPassword is found but etResetPassword is not, id is R.id.etResetPassword when the
      // break happens.
      id = R.id.etResetPassword;
      EditText etResetPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etResetPassword == null) {
        break missingId;
      }

      id = R.id.toolbarResetPassword;
      Toolbar toolbarResetPassword = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetPassword == null) {
        break missingId;
      }

      id = R.id.tvResetPasswordInfo;
      TextView tvResetPasswordInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordInfo == null) {
        break missingId;
      }

      id = R.id.tvResetPasswordLabel;
      TextView tvResetPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordLabel == null) {
        break missingId;
      }

      id = R.id.tvResetPasswordSubLabel;
      TextView tvResetPasswordSubLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResetPasswordSubLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, btnResetPassword,
          etResetPassword, toolbarResetPassword, tvResetPasswordInfo, tvResetPasswordLabel,
          tvResetPasswordSubLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
