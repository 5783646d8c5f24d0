/*
 * Binds the item_country layout: a ConstraintLayout root, also exposed as itemCountry, holding a
 * countryName TextView and a selectCountry view. Inflation goes through bind, which resolves
 * countryName before selectCountry and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCountryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView countryName;

  public final ConstraintLayout itemCountry;

  /**
   * Typed as plain View, so the layout may use any widget under the selectCountry ID.
   */
  public final View selectCountry;

  private ItemCountryBinding(ConstraintLayout rootView, TextView countryName,
      ConstraintLayout itemCountry, View selectCountry) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.itemCountry = itemCountry;
    this.selectCountry = selectCountry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached manually so the returned view is the item root;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so it cannot be missing; a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout itemCountry = (ConstraintLayout) rootView;

      id = R.id.selectCountry;
      View selectCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectCountry == null) {
        break missingId;
      }

      return new ItemCountryBinding((ConstraintLayout) rootView, countryName, itemCountry,
          selectCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
