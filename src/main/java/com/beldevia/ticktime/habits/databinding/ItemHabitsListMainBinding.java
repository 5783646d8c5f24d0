/*
 * Wraps the item_habits_list_main layout, whose root is itself a RecyclerView with no child views
 * to bind, so the binding holds only that root.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHabitsListMainBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemHabitsListMainBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitsListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitsListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habits_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitsListMainBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, the only check is that a view was passed; null fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RecyclerView throws ClassCastException.
    return new ItemHabitsListMainBinding((RecyclerView) rootView);
  }
}
