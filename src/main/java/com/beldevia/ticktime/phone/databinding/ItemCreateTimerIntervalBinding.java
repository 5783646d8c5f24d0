/*
 * Binds the item_create_timer_interval layout: a ConstraintLayout root containing a divider image,
 * an on/off Switch, a TimePicker, a title TextView and a plain View named viewClicker. Both
 * inflate overloads end in bind. bind finds ivDivider, switchInterval, timePicker, tvItemTitle and
 * viewClicker by ID in that order and throws a NullPointerException naming the first one it cannot
 * find. timePickerLayout is not looked up at all; it is the root view itself, so timePickerLayout
 * and getRoot() return the same object.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldevia.ticktime.phone.R;

public final class ItemCreateTimerIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final Switch switchInterval;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ConstraintLayout timePickerLayout;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View viewClicker;

  private ItemCreateTimerIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDivider, @NonNull Switch switchInterval,
      @NonNull TimePicker timePicker, @NonNull ConstraintLayout timePickerLayout,
      @NonNull TextView tvItemTitle, @NonNull View viewClicker) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.switchInterval = switchInterval;
    this.timePicker = timePicker;
    this.timePickerLayout = timePickerLayout;
    this.tvItemTitle = tvItemTitle;
    this.viewClicker = viewClicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTimerIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTimerIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_timer_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTimerIntervalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDivider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.switchInterval;
      Switch switchInterval = rootView.findViewById(id);
      if (switchInterval == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      // There is no findViewById here; the root is cast and reused. This cast runs before
      // tvItemTitle and viewClicker are checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even when those views are missing.
      ConstraintLayout timePickerLayout = (ConstraintLayout) rootView;

      id = R.id.tvItemTitle;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.viewClicker;
      // viewClicker is looked up as a plain View, so a widget of any type with this ID passes the
      // check.
      View viewClicker = rootView.findViewById(id);
      if (viewClicker == null) {
        break missingId;
      }

      // The root view goes into the binding twice, once as rootView and once as timePickerLayout.
      return new ItemCreateTimerIntervalBinding((ConstraintLayout) rootView, ivDivider,
          switchInterval, timePicker, timePickerLayout, tvItemTitle, viewClicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
