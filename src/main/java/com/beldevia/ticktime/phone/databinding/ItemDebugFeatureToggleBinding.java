/*
 * Binds the item_debug_feature_toggle layout: a ConstraintLayout with a feature-name TextView and
 * three RadioButtons, rbDisabled, rbEnabled and rbRemote. The inflate overloads build the tree and
 * hand it to bind, which resolves the four children in that order. The holder only stores the
 * references, and nothing here links the buttons or sets their checked state.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDebugFeatureToggleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RadioButton rbDisabled;

  public final RadioButton rbEnabled;

  public final RadioButton rbRemote;

  public final TextView tvFeatureName;

  private ItemDebugFeatureToggleBinding(ConstraintLayout rootView,
      RadioButton rbDisabled, RadioButton rbEnabled, RadioButton rbRemote,
      TextView tvFeatureName) {
    this.rootView = rootView;
    this.rbDisabled = rbDisabled;
    this.rbEnabled = rbEnabled;
    this.rbRemote = rbRemote;
    this.tvFeatureName = tvFeatureName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDebugFeatureToggleBinding inflate(LayoutInflater inflater) {
    // No parent is supplied, so the result is a detached root whose XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  public static ItemDebugFeatureToggleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root rather than the parent; addView then attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_feature_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing ID in lookup order is reported: with rbEnabled and tvFeatureName both
   * absent, the message names rbEnabled and tvFeatureName is never searched.
   */
  public static ItemDebugFeatureToggleBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rbDisabled;
      RadioButton rbDisabled = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDisabled == null) {
        break missingId;
      }

      id = R.id.rbEnabled;
      RadioButton rbEnabled = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbEnabled == null) {
        break missingId;
      }

      id = R.id.rbRemote;
      RadioButton rbRemote = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbRemote == null) {
        break missingId;
      }

      id = R.id.tvFeatureName;
      TextView tvFeatureName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureName == null) {
        break missingId;
      }

      return new ItemDebugFeatureToggleBinding((ConstraintLayout) rootView, rbDisabled, rbEnabled,
          rbRemote, tvFeatureName);
    }
    // Only reached by a break, with id left at the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
