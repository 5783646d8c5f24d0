/*
 * Wraps the inflated item_habit_info_tracker layout, whose root is a LinearLayout, and gives typed
 * access to its twelve required child views. Callers get an instance from either inflate overload,
 * which inflates the layout and passes the root to bind, or by calling bind on a view tree that
 * already exists. bind looks up every child by ID in a fixed order and stops with a
 * NullPointerException naming the first ID it cannot find, so a returned binding has every field
 * set. All fields are final and set once in the private constructor, so one binding refers to one
 * view tree for its whole life.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoTrackerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ConstraintLayout helper that positions other views against the edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrierControls;

  @NonNull
  public final ImageView btCounterCheck;

  @NonNull
  public final ImageView btCounterMinus;

  @NonNull
  public final ImageView btCounterPlus;

  @NonNull
  public final MaterialCardView btStartTimer;

  @NonNull
  public final CircularProgressBar circleProgress;

  /**
   * ConstraintLayout Group: changing its visibility applies to every view it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupCounter;

  @NonNull
  public final ImageView ivHabitIcon;

  @NonNull
  public final ImageView ivPlayIco;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvHabitProgress;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemHabitInfoTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierControls, @NonNull ImageView btCounterCheck,
      @NonNull ImageView btCounterMinus, @NonNull ImageView btCounterPlus,
      @NonNull MaterialCardView btStartTimer, @NonNull CircularProgressBar circleProgress,
      @NonNull Group groupCounter, @NonNull ImageView ivHabitIcon, @NonNull ImageView ivPlayIco,
      @NonNull ImageView ivStroke, @NonNull TextView tvHabitName,
      @NonNull TextView tvHabitProgress) {
    this.rootView = rootView;
    this.barrierControls = barrierControls;
    this.btCounterCheck = btCounterCheck;
    this.btCounterMinus = btCounterMinus;
    this.btCounterPlus = btCounterPlus;
    this.btStartTimer = btStartTimer;
    this.circleProgress = circleProgress;
    this.groupCounter = groupCounter;
    this.ivHabitIcon = ivHabitIcon;
    this.ivPlayIco = ivPlayIco;
    this.ivStroke = ivStroke;
    this.tvHabitName = tvHabitName;
    this.tvHabitProgress = tvHabitProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container until the root is added to one.
   */
  @NonNull
  public static ItemHabitInfoTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitInfoTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_habit_info_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitInfoTrackerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup returns null and the block is left early,
    // id still holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if btCounterCheck
      // and ivStroke are both absent, only btCounterCheck is reported.
      id = R.id.barrierControls;
      Barrier barrierControls = ViewBindings.findChildViewById(rootView, id);
      if (barrierControls == null) {
        break missingId;
      }

      id = R.id.btCounterCheck;
      ImageView btCounterCheck = ViewBindings.findChildViewById(rootView, id);
      if (btCounterCheck == null) {
        break missingId;
      }

      id = R.id.btCounterMinus;
      ImageView btCounterMinus = ViewBindings.findChildViewById(rootView, id);
      if (btCounterMinus == null) {
        break missingId;
      }

      id = R.id.btCounterPlus;
      ImageView btCounterPlus = ViewBindings.findChildViewById(rootView, id);
      if (btCounterPlus == null) {
        break missingId;
      }

      id = R.id.btStartTimer;
      MaterialCardView btStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (btStartTimer == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircularProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.groupCounter;
      Group groupCounter = ViewBindings.findChildViewById(rootView, id);
      if (groupCounter == null) {
        break missingId;
      }

      id = R.id.ivHabitIcon;
      ImageView ivHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayIco;
      ImageView ivPlayIco = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIco == null) {
        break missingId;
      }

      id = R.id.ivStroke;
      ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ItemHabitInfoTrackerBinding((LinearLayout) rootView, barrierControls,
          btCounterCheck, btCounterMinus, btCounterPlus, btStartTimer, circleProgress, groupCounter,
          ivHabitIcon, ivPlayIco, ivStroke, tvHabitName, tvHabitProgress);
    }
    // getResourceName turns the numeric ID into package:id/name form, for example a name ending in
    // :id/tvHabitProgress when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
