/*
 * Holds typed references to the three child views of the country change layout under a
 * ConstraintLayout root. inflate creates R.layout.fragment_country_change and passes its root to
 * bind. bind looks up btnChange, rvCountry and toolbarCountry by id in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every public field is non-null once one exists.
 */
public final class FragmentCountryChangeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnChange;

  public final RecyclerView rvCountry;

  public final Toolbar toolbarCountry;

  private FragmentCountryChangeBinding(ConstraintLayout rootView, MaterialButton btnChange,
      RecyclerView rvCountry, Toolbar toolbarCountry) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.rvCountry = rvCountry;
    this.toolbarCountry = toolbarCountry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCountryChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand only when attachToParent is true,
   * which then needs a non-null parent.
   */
  public static FragmentCountryChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; any other class makes the final cast throw
   * ClassCastException after the lookups pass.
   */
  public static FragmentCountryChangeBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnChange;
      MaterialButton btnChange = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.rvCountry;
      RecyclerView rvCountry = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.toolbarCountry;
      Toolbar toolbarCountry = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountry == null) {
        break missingId;
      }

      return new FragmentCountryChangeBinding((ConstraintLayout) rootView, btnChange, rvCountry,
          toolbarCountry);
    }
    // id still holds the failing lookup's value here, for example R.id.rvCountry if the list was
    // absent, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
