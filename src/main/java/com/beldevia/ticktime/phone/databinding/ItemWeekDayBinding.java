/*
 * Binds the item_week_day layout: a ConstraintLayout root with the dayContainer frame, an inner
 * ConstraintLayout named dayContraintLayout, and the dayName and dayNumber text views. bind finds
 * the four children in that order and either builds the binding or throws for the first one
 * absent. Both inflate overloads end in bind.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemWeekDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dayContainer;

  @NonNull
  public final ConstraintLayout dayContraintLayout;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayNumber;

  private ItemWeekDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dayContainer, @NonNull ConstraintLayout dayContraintLayout,
      @NonNull TextView dayName, @NonNull TextView dayNumber) {
    this.rootView = rootView;
    this.dayContainer = dayContainer;
    this.dayContraintLayout = dayContraintLayout;
    this.dayName = dayName;
    this.dayNumber = dayNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching follows by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout dayContainer = ViewBindings.findChildViewById(rootView, R.id.dayContainer);
      if (dayContainer == null) {
        id = R.id.dayContainer;
        break missingId;
      }

      // The inner layout is a separate view from the root, reached by its own id. The spelling
      // dayContraintLayout must match the id in the layout file for the lookup to succeed.
      ConstraintLayout dayContraintLayout = ViewBindings.findChildViewById(rootView,
          R.id.dayContraintLayout);
      if (dayContraintLayout == null) {
        id = R.id.dayContraintLayout;
        break missingId;
      }

      TextView dayName = ViewBindings.findChildViewById(rootView, R.id.dayName);
      if (dayName == null) {
        id = R.id.dayName;
        break missingId;
      }

      TextView dayNumber = ViewBindings.findChildViewById(rootView, R.id.dayNumber);
      if (dayNumber == null) {
        id = R.id.dayNumber;
        break missingId;
      }

      // The outer root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException even when all four children exist.
      return new ItemWeekDayBinding((ConstraintLayout) rootView, dayContainer, dayContraintLayout,
          dayName, dayNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
