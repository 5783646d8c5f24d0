/*
 * Collects the views of the fragment_auth layout into public final fields. The root is a
 * LinearLayout, and its descendants include a ScrollView, a Toolbar, four MaterialButtons, an
 * EditText and four TextViews. inflate creates the layout and forwards its root to bind. bind
 * looks up eleven children in field order and stops with a NullPointerException on the first one
 * missing. rootAuth is not looked up but set from the root, so rootAuth and getRoot() are the same
 * LinearLayout.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is also what rootAuth holds.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnAuthApple;

  public final MaterialButton btnAuthEmail;

  public final MaterialButton btnAuthFB;

  public final MaterialButton btnAuthGoogle;

  public final EditText etEmail;

  public final LinearLayout rootAuth;

  public final ScrollView scrollAuth;

  public final Toolbar toolbarAuth;

  public final TextView tvAuthLabel;

  public final TextView tvInfo;

  public final TextView tvPolicy;

  public final TextView tvResetPassword;

  /**
   * Private, so instances come only from bind, which passes the root plus views it has actually
   * found.
   */
  private FragmentAuthBinding(LinearLayout rootView, MaterialButton btnAuthApple,
      MaterialButton btnAuthEmail, MaterialButton btnAuthFB, MaterialButton btnAuthGoogle,
      EditText etEmail, LinearLayout rootAuth, ScrollView scrollAuth, Toolbar toolbarAuth,
      TextView tvAuthLabel, TextView tvInfo, TextView tvPolicy, TextView tvResetPassword) {
    this.rootView = rootView;
    this.btnAuthApple = btnAuthApple;
    this.btnAuthEmail = btnAuthEmail;
    this.btnAuthFB = btnAuthFB;
    this.btnAuthGoogle = btnAuthGoogle;
    this.etEmail = etEmail;
    this.rootAuth = rootAuth;
    this.scrollAuth = scrollAuth;
    this.toolbarAuth = toolbarAuth;
    this.tvAuthLabel = tvAuthLabel;
    this.tvInfo = tvInfo;
    this.tvPolicy = tvPolicy;
    this.tvResetPassword = tvResetPassword;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, leaving the caller to add the root to a container.
   */
  public static FragmentAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent feeds the root's layout parameters during inflation whatever the flag says. Only
   * attachToParent true adds the root, and that path needs a non-null parent.
   */
  public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAuthBinding bind(View rootView) {
    int id;
    // Labeled block: a null lookup breaks out with id still set to the id just searched. For
    // example, if every view up to tvPolicy exists but tvInfo does not, id becomes R.id.tvInfo,
    // the lookup returns null, and the message names tvInfo; tvPolicy and tvResetPassword are
    // never searched.
    missingId: {
      id = R.id.btnAuthApple;
      MaterialButton btnAuthApple = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthApple == null) {
        break missingId;
      }

      id = R.id.btnAuthEmail;
      MaterialButton btnAuthEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthEmail == null) {
        break missingId;
      }

      id = R.id.btnAuthFB;
      MaterialButton btnAuthFB = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthFB == null) {
        break missingId;
      }

      id = R.id.btnAuthGoogle;
      MaterialButton btnAuthGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthGoogle == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // A cast of the root, not a search, so it changes no id and cannot break. A root that is not
      // a LinearLayout throws ClassCastException here, after the five lookups above have
      // succeeded.
      LinearLayout rootAuth = (LinearLayout) rootView;

      id = R.id.scrollAuth;
      ScrollView scrollAuth = ViewBindings.findChildViewById(rootView, id);
      if (scrollAuth == null) {
        break missingId;
      }

      id = R.id.toolbarAuth;
      Toolbar toolbarAuth = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAuth == null) {
        break missingId;
      }

      id = R.id.tvAuthLabel;
      TextView tvAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthLabel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvResetPassword;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      // rootView appears twice in effect: as the private root and as rootAuth, which is the same
      // cast object.
      return new FragmentAuthBinding((LinearLayout) rootView, btnAuthApple, btnAuthEmail, btnAuthFB, btnAuthGoogle, etEmail, rootAuth, scrollAuth, toolbarAuth, tvAuthLabel, tvInfo, tvPolicy, tvResetPassword);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
