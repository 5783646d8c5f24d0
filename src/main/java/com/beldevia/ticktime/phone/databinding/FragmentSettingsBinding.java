/*
 * Binds the settings screen's layout. inflate builds R.layout.fragment_settings, and bind collects
 * the RecyclerView and the plain view under its ConstraintLayout root, throwing
 * NullPointerException that names the first one it cannot find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind sets it by casting the root, not by a lookup, so it
   * can never cause the missing-view error.
   */
  public final ConstraintLayout activityRoot;

  public final RecyclerView rvSettings;

  public final View viewSettings;

  private FragmentSettingsBinding(ConstraintLayout rootView, ConstraintLayout activityRoot,
      RecyclerView rvSettings, View viewSettings) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.rvSettings = rvSettings;
    this.viewSettings = viewSettings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's top view, which bind
    // then casts; attaching, if requested, happens afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child exists.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.rvSettings;
      RecyclerView rvSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.viewSettings;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, activityRoot, rvSettings,
          viewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
