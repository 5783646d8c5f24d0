/*
 * Binds the view_day_progress layout, a ConstraintLayout root with a CircularProgressBar, two
 * TextViews and a plain View, all required. inflate creates the tree and passes its root to bind,
 * which checks each child ID in turn and either builds the binding with all four references or
 * throws a NullPointerException naming the first missing ID.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDayProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circleProgress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * A plain View, so bind accepts any view type carrying this ID.
   */
  @NonNull
  public final View viewActiveDay;

  private ViewDayProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circleProgress, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull View viewActiveDay) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.viewActiveDay = viewActiveDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens through addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_day_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayProgressBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked; after a break it is the one that was not found.
    int id;
    missingId: {
      // For example, with circleProgress present and tvDate absent, the search stops at tvDate,
      // tvDay and viewActiveDay are not checked, and the error names tvDate.
      id = R.id.circleProgress;
      CircularProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.viewActiveDay;
      View viewActiveDay = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveDay == null) {
        break missingId;
      }

      // Cast after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ViewDayProgressBinding((ConstraintLayout) rootView, circleProgress, tvDate, tvDay,
          viewActiveDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
