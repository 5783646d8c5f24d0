/*
 * Wraps the item_timer_icon_selection_icon layout, whose root is itself an AspectImageView, so
 * there are no child views to look up. Both inflate overloads end in bind, and bind can also take
 * an existing view; getRoot then returns the image view.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.ticktime.phone.R;
import com.beldevia.uicore.views.AspectImageView;

import java.util.Objects;

public final class ItemTimerIconSelectionIconBinding implements ViewBinding {
  @NonNull
  private final AspectImageView rootView;

  private ItemTimerIconSelectionIconBinding(@NonNull AspectImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerIconSelectionIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerIconSelectionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timer_icon_selection_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerIconSelectionIconBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not an AspectImageView fails this cast with ClassCastException.
    return new ItemTimerIconSelectionIconBinding((AspectImageView) rootView);
  }
}
