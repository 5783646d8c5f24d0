/*
 * Binds the achievement category row, a ConstraintLayout with a category title and a view-all
 * button, to typed final fields. The inflate overloads inflate the row layout and hand the view to
 * bind. bind looks up both children; if one is absent it throws a NullPointerException naming that
 * id, otherwise it returns the binding.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AchievmentItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryAchievement;

  /**
   * This refers to the root layout, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemCategory;

  @NonNull
  public final Button viewAllButton;

  private AchievmentItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryAchievement, @NonNull ConstraintLayout itemCategory,
      @NonNull Button viewAllButton) {
    this.rootView = rootView;
    this.categoryAchievement = categoryAchievement;
    this.itemCategory = itemCategory;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand below. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.achievment_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievmentItemCategoryBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.categoryAchievement;
      TextView categoryAchievement = ViewBindings.findChildViewById(rootView, id);
      if (categoryAchievement == null) {
        break missingId;
      }

      // This cast comes after the title lookup, so a missing title is reported as a missing id
      // even if the root has the wrong type. Past that point, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemCategory = (ConstraintLayout) rootView;

      id = R.id.viewAllButton;
      Button viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      return new AchievmentItemCategoryBinding((ConstraintLayout) rootView, categoryAchievement,
          itemCategory, viewAllButton);
    }
    // The failed id becomes its resource name. For example, if only the button is absent, the
    // message names viewAllButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
