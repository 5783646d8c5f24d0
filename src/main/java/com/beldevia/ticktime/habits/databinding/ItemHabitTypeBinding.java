/*
 * Gives typed access to the item_habit_type layout: a ConstraintLayout root with one image view
 * and two text views, all required. Instances come only from bind, called directly or through
 * inflate, and bind throws a NullPointerException naming the first child ID it cannot find.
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

public final class ItemHabitTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHabitType;

  @NonNull
  public final TextView tvTypeDescription;

  @NonNull
  public final TextView tvTypeName;

  private ItemHabitTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHabitType,
      @NonNull TextView tvTypeDescription, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivHabitType = ivHabitType;
    this.tvTypeDescription = tvTypeDescription;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; the root joins the parent
    // through addView when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_habit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitTypeBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the value left after a break is the missing ID, which is
    // turned into a name below.
    int id;
    missingId: {
      id = R.id.ivHabitType;
      ImageView ivHabitType = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitType == null) {
        break missingId;
      }

      // Reached only if ivHabitType was found; with ivHabitType present and tvTypeDescription
      // absent, the error names tvTypeDescription and tvTypeName is never checked.
      id = R.id.tvTypeDescription;
      TextView tvTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDescription == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemHabitTypeBinding((ConstraintLayout) rootView, ivHabitType, tvTypeDescription,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
