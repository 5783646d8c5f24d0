/*
 * Wraps the item_create_timer_icon layout, a single ImageView serving as both the root and
 * iconItem.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCreateTimerIconBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView iconItem;

  private ItemCreateTimerIconBinding(ImageView rootView, ImageView iconItem) {
    this.rootView = rootView;
    this.iconItem = iconItem;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ItemCreateTimerIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCreateTimerIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the ImageView itself as the inflater's result; attaching is then done here with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_create_timer_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCreateTimerIconBinding bind(View rootView) {
    // No child is looked up, so a null root is the only absence checked before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this same ImageView; a root of another type fails the cast.
    ImageView iconItem = (ImageView) rootView;

    return new ItemCreateTimerIconBinding((ImageView) rootView, iconItem);
  }
}
