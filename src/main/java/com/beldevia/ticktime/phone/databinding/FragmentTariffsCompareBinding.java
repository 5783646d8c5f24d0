/*
 * Wraps the inflated fragment_tariffs_compare layout in an object whose public final fields hold
 * five of its child views, found once so callers skip their own ID lookups. Both inflate overloads
 * create the tree and pass its root to bind, which resolves each child by ID, casts it to its
 * field type and either builds the binding or throws for the first ID it cannot find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTariffsCompareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btClose;

  public final OverlapProgressBar progressSubscriptions;

  public final RecyclerView rvTariffsInfo;

  public final TextView tvTitle;

  public final View viewToolbar;

  private FragmentTariffsCompareBinding(ConstraintLayout rootView, MaterialButton btClose,
      OverlapProgressBar progressSubscriptions, RecyclerView rvTariffsInfo,
      TextView tvTitle, View viewToolbar) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.progressSubscriptions = progressSubscriptions;
    this.rvTariffsInfo = rvTariffsInfo;
    this.tvTitle = tvTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is neither attached nor given layout parameters from a container.
   */
  public static FragmentTariffsCompareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTariffsCompareBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, and bind then gets
    // that root; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_tariffs_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTariffsCompareBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btClose;
      MaterialButton btClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.progressSubscriptions;
      OverlapProgressBar progressSubscriptions = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSubscriptions == null) {
        break missingId;
      }

      id = R.id.rvTariffsInfo;
      RecyclerView rvTariffsInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTariffsInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException after all five lookups have passed.
      return new FragmentTariffsCompareBinding((ConstraintLayout) rootView, btClose,
          progressSubscriptions, rvTariffsInfo, tvTitle, viewToolbar);
    }
    // id still holds the failed lookup's ID, for example R.id.rvTariffsInfo if that view is
    // absent, and getResourceName turns it into a name of the form package:id/rvTariffsInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
