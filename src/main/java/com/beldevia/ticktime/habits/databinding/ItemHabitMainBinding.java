/*
 * Binds the item_habit_main layout, rooted in a ConstraintLayout, to seven required child views,
 * among them the app's own HabitProgressCard and a ShapeableImageView. inflate builds the view
 * tree and hands its root to bind; bind can also be called directly on a tree that already exists.
 * Every child is checked during bind, so a returned instance never holds a null view, and a
 * missing child ends binding with a NullPointerException naming its ID.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.beldevia.ticktime.habits.HabitProgressCard;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Typed as the app's HabitProgressCard, so the generic result of findChildViewById is cast to
   * that class when assigned in bind; a view with this ID of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final HabitProgressCard habitProgress;

  @NonNull
  public final ImageView ivHabitCheck;

  @NonNull
  public final ImageView ivHabitIcon;

  @NonNull
  public final ShapeableImageView ivLock;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvHabitProgress;

  private ItemHabitMainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull HabitProgressCard habitProgress, @NonNull ImageView ivHabitCheck,
      @NonNull ImageView ivHabitIcon, @NonNull ShapeableImageView ivLock,
      @NonNull TextView tvHabitName, @NonNull TextView tvHabitProgress) {
    this.rootView = rootView;
    this.divider = divider;
    this.habitProgress = habitProgress;
    this.ivHabitCheck = ivHabitCheck;
    this.ivHabitIcon = ivHabitIcon;
    this.ivLock = ivLock;
    this.tvHabitName = tvHabitName;
    this.tvHabitProgress = tvHabitProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done separately below, so
    // passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_habit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the missing view.
    int id;
    missingId: {
      // Checked in declaration order, divider first and tvHabitProgress last; the first null ends
      // the search.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.habitProgress;
      HabitProgressCard habitProgress = ViewBindings.findChildViewById(rootView, id);
      if (habitProgress == null) {
        break missingId;
      }

      id = R.id.ivHabitCheck;
      ImageView ivHabitCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitCheck == null) {
        break missingId;
      }

      id = R.id.ivHabitIcon;
      ImageView ivHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ShapeableImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvHabitName;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tvHabitProgress;
      TextView tvHabitProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitProgress == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemHabitMainBinding((ConstraintLayout) rootView, divider, habitProgress,
          ivHabitCheck, ivHabitIcon, ivLock, tvHabitName, tvHabitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message joins the fixed text with the resource
    // name, for example ending in :id/ivLock when ivLock was the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
