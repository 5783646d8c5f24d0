/*
 * Binds the color_item layout, a RelativeLayout holding one ImageView, to typed fields; both
 * inflate overloads go through bind, which rejects a root that lacks icon_color_picker.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout colorItem;

  @NonNull
  public final ImageView iconColorPicker;

  private ColorItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout colorItem,
      @NonNull ImageView iconColorPicker) {
    this.rootView = rootView;
    this.colorItem = colorItem;
    this.iconColorPicker = iconColorPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.color_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and no parent, addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before the
      // icon lookup.
      RelativeLayout colorItem = (RelativeLayout) rootView;

      id = R.id.icon_color_picker;
      ImageView iconColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (iconColorPicker == null) {
        break missingId;
      }

      return new ColorItemBinding((RelativeLayout) rootView, colorItem, iconColorPicker);
    }
    // id still holds icon_color_picker, the only required child, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
