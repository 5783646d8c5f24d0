/*
 * Binds the item_timer_line layout: a ConstraintLayout root with the selectedLine and
 * timerContainer frames and the tvTimerName text view. bind finds each child once and keeps it in
 * a public final field. Both inflate overloads inflate the layout, optionally attach it and hand
 * the root to bind, so every instance goes through the same lookups and checks.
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

public final class ItemTimerLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout selectedLine;

  @NonNull
  public final FrameLayout timerContainer;

  @NonNull
  public final TextView tvTimerName;

  private ItemTimerLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout selectedLine, @NonNull FrameLayout timerContainer,
      @NonNull TextView tvTimerName) {
    this.rootView = rootView;
    this.selectedLine = selectedLine;
    this.timerContainer = timerContainer;
    this.tvTimerName = tvTimerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // Attaching is done by addView next, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_timer_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerLineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the first missing view record its id and jump to the throw. Lookups
    // run in field order, so with selectedLine present and timerContainer absent the message names
    // timerContainer.
    missingId: {
      FrameLayout selectedLine = ViewBindings.findChildViewById(rootView, R.id.selectedLine);
      if (selectedLine == null) {
        id = R.id.selectedLine;
        break missingId;
      }

      FrameLayout timerContainer = ViewBindings.findChildViewById(rootView, R.id.timerContainer);
      if (timerContainer == null) {
        id = R.id.timerContainer;
        break missingId;
      }

      TextView tvTimerName = ViewBindings.findChildViewById(rootView, R.id.tvTimerName);
      if (tvTimerName == null) {
        id = R.id.tvTimerName;
        break missingId;
      }

      return new ItemTimerLineBinding((ConstraintLayout) rootView, selectedLine, timerContainer,
          tvTimerName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
