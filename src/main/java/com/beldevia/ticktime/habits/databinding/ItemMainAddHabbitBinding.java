/*
 * Holds the item_main_add_habbit layout: a ConstraintLayout root with a divider view, an image
 * view and a text view, each required. Instances are created only by bind, reached directly or
 * through inflate, and bind rejects a tree missing any of the three IDs with a
 * NullPointerException naming it.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainAddHabbitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class carrying this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddHabit;

  @NonNull
  public final TextView tvAddHabit;

  private ItemMainAddHabbitBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAddHabit, @NonNull TextView tvAddHabit) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAddHabit = ivAddHabit;
    this.tvAddHabit = tvAddHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAddHabbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAddHabbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_add_habbit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAddHabbitBinding bind(@NonNull View rootView) {
    // Set before every lookup, so its last value after a break names the absent view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAddHabit;
      ImageView ivAddHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHabit == null) {
        break missingId;
      }

      id = R.id.tvAddHabit;
      TextView tvAddHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHabit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after the three children were found.
      return new ItemMainAddHabbitBinding((ConstraintLayout) rootView, divider, ivAddHabit,
          tvAddHabit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
