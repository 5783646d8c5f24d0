/*
 * Binds the item_timer_statistics layout: a ConstraintLayout root with date and time text views.
 * Inflating goes through bind, which looks up date and then time. It builds the binding only when
 * both exist and otherwise throws, naming the missing id.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemTimerStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  private ItemTimerStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so a null parent is
    // only valid with false.
    View root = inflater.inflate(R.layout.item_timer_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // If date is absent the block exits at once, so a layout missing both views reports date, not
    // time.
    missingId: {
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ItemTimerStatisticsBinding((ConstraintLayout) rootView, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
