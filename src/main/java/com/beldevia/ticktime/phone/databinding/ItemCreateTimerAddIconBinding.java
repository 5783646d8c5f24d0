/*
 * Wraps the item_create_timer_add_icon layout, whose only exposed view is its MaterialCardView
 * root; no children are looked up.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCreateTimerAddIconBinding implements ViewBinding {
  private final MaterialCardView rootView;

  private ItemCreateTimerAddIconBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemCreateTimerAddIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCreateTimerAddIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater's return value the card itself, which bind needs;
    // attachment then happens by addView, which fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.item_create_timer_add_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCreateTimerAddIconBinding bind(View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCreateTimerAddIconBinding((MaterialCardView) rootView);
  }
}
