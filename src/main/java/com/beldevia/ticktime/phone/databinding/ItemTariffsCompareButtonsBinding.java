/*
 * Binds the item_tariffs_compare_buttons layout: a LinearLayoutCompat root holding three buttons.
 * Two are MaterialButtons, and btPremiumYear is a GradientTextMaterialButton. inflate builds the
 * tree, adds it to the parent if asked, and passes it to bind. bind finds each button by id and
 * returns a binding with all of them set. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.ticktime.phone.util.widget.GradientTextMaterialButton;

public final class ItemTariffsCompareButtonsBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialButton btPremiumMonth;

  /**
   * Typed as GradientTextMaterialButton rather than MaterialButton, so callers can use that
   * class's members directly.
   */
  public final GradientTextMaterialButton btPremiumYear;

  public final MaterialButton btPro;

  private ItemTariffsCompareButtonsBinding(LinearLayoutCompat rootView,
      MaterialButton btPremiumMonth, GradientTextMaterialButton btPremiumYear,
      MaterialButton btPro) {
    this.rootView = rootView;
    this.btPremiumMonth = btPremiumMonth;
    this.btPremiumYear = btPremiumYear;
    this.btPro = btPro;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Buttons are checked in the order btPremiumMonth, btPremiumYear, btPro. The first one not found
   * stops the search and becomes the reported id.
   */
  public static ItemTariffsCompareButtonsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btPremiumMonth;
      MaterialButton btPremiumMonth = ViewBindings.findChildViewById(rootView, id);
      if (btPremiumMonth == null) {
        break missingId;
      }

      id = R.id.btPremiumYear;
      // findChildViewById is generic in its return type, so a view with this id that is not a
      // GradientTextMaterialButton fails with ClassCastException on assignment rather than
      // returning null.
      GradientTextMaterialButton btPremiumYear = ViewBindings.findChildViewById(rootView, id);
      if (btPremiumYear == null) {
        break missingId;
      }

      id = R.id.btPro;
      MaterialButton btPro = ViewBindings.findChildViewById(rootView, id);
      if (btPro == null) {
        break missingId;
      }

      return new ItemTariffsCompareButtonsBinding((LinearLayoutCompat) rootView, btPremiumMonth,
          btPremiumYear, btPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemTariffsCompareButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTariffsCompareButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the LinearLayoutCompat root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_tariffs_compare_buttons, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
