/*
 * Binds the item_info_habit_circular_statistic layout, a LinearLayout root holding three
 * CircularProgressBar views and seven TextViews, all required. inflate turns the layout into a
 * view tree and passes its root to bind, which finds each child by ID and stores it in a final
 * public field. The first child bind cannot find stops it with a NullPointerException carrying
 * that view's resource name, so no partly filled binding is ever returned.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoHabitCircularStatisticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circleProgressInline;

  @NonNull
  public final CircularProgressBar circleProgressPass;

  @NonNull
  public final CircularProgressBar circleProgressTotal;

  @NonNull
  public final TextView daysDoneNumber;

  @NonNull
  public final TextView daysDoneTxt;

  @NonNull
  public final TextView daysInlineNumber;

  @NonNull
  public final TextView daysInlineTxt;

  @NonNull
  public final TextView daysPassNumber;

  @NonNull
  public final TextView daysPassTxt;

  @NonNull
  public final TextView txtStatistic;

  /**
   * Several parameters share a type (three CircularProgressBar, seven TextView), so the compiler
   * cannot catch swapped arguments; the call in bind must list them in exactly this order.
   */
  private ItemInfoHabitCircularStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circleProgressInline,
      @NonNull CircularProgressBar circleProgressPass,
      @NonNull CircularProgressBar circleProgressTotal, @NonNull TextView daysDoneNumber,
      @NonNull TextView daysDoneTxt, @NonNull TextView daysInlineNumber,
      @NonNull TextView daysInlineTxt, @NonNull TextView daysPassNumber,
      @NonNull TextView daysPassTxt, @NonNull TextView txtStatistic) {
    this.rootView = rootView;
    this.circleProgressInline = circleProgressInline;
    this.circleProgressPass = circleProgressPass;
    this.circleProgressTotal = circleProgressTotal;
    this.daysDoneNumber = daysDoneNumber;
    this.daysDoneTxt = daysDoneTxt;
    this.daysInlineNumber = daysInlineNumber;
    this.daysInlineTxt = daysInlineTxt;
    this.daysPassNumber = daysPassNumber;
    this.daysPassTxt = daysPassTxt;
    this.txtStatistic = txtStatistic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoHabitCircularStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoHabitCircularStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_habit_circular_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoHabitCircularStatisticBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that a break leaves the missing ID behind for the
    // error message.
    int id;
    missingId: {
      // Ten lookups run in field order; for example, if only daysInlineTxt is missing, the six
      // lookups before it succeed, it fails, and the last three never run.
      id = R.id.circleProgressInline;
      CircularProgressBar circleProgressInline = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressInline == null) {
        break missingId;
      }

      id = R.id.circleProgressPass;
      CircularProgressBar circleProgressPass = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressPass == null) {
        break missingId;
      }

      id = R.id.circleProgressTotal;
      CircularProgressBar circleProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressTotal == null) {
        break missingId;
      }

      id = R.id.daysDoneNumber;
      TextView daysDoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (daysDoneNumber == null) {
        break missingId;
      }

      id = R.id.daysDoneTxt;
      TextView daysDoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysDoneTxt == null) {
        break missingId;
      }

      id = R.id.daysInlineNumber;
      TextView daysInlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (daysInlineNumber == null) {
        break missingId;
      }

      id = R.id.daysInlineTxt;
      TextView daysInlineTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysInlineTxt == null) {
        break missingId;
      }

      id = R.id.daysPassNumber;
      TextView daysPassNumber = ViewBindings.findChildViewById(rootView, id);
      if (daysPassNumber == null) {
        break missingId;
      }

      id = R.id.daysPassTxt;
      TextView daysPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysPassTxt == null) {
        break missingId;
      }

      id = R.id.txtStatistic;
      TextView txtStatistic = ViewBindings.findChildViewById(rootView, id);
      if (txtStatistic == null) {
        break missingId;
      }

      // Reached only once all ten children are non-null; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemInfoHabitCircularStatisticBinding((LinearLayout) rootView,
          circleProgressInline, circleProgressPass, circleProgressTotal, daysDoneNumber,
          daysDoneTxt, daysInlineNumber, daysInlineTxt, daysPassNumber, daysPassTxt, txtStatistic);
    }
    // Converts the int ID to its package:id/name string for the message; the exception reaches
    // whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
