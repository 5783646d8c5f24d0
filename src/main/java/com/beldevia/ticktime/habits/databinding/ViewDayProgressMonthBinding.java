/*
 * Binds the view_day_progress_month layout, a ConstraintLayout root with a CircularProgressBar, a
 * TextView and a plain View, all required. inflate builds the tree and hands the root to bind,
 * which resolves each child ID in order. bind either returns a binding with all three references
 * set or throws a NullPointerException naming the first ID it could not find.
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

public final class ViewDayProgressMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circleProgressOfDayMonth;

  @NonNull
  public final TextView tvDateOfMonth;

  /**
   * Plain View type, so any view with this ID passes the lookup.
   */
  @NonNull
  public final View viewActiveDayOfMonth;

  private ViewDayProgressMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circleProgressOfDayMonth, @NonNull TextView tvDateOfMonth,
      @NonNull View viewActiveDayOfMonth) {
    this.rootView = rootView;
    this.circleProgressOfDayMonth = circleProgressOfDayMonth;
    this.tvDateOfMonth = tvDateOfMonth;
    this.viewActiveDayOfMonth = viewActiveDayOfMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayProgressMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayProgressMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_day_progress_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayProgressMonthBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so a break leaves the missing one for the error message.
    int id;
    missingId: {
      id = R.id.circleProgressOfDayMonth;
      CircularProgressBar circleProgressOfDayMonth = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressOfDayMonth == null) {
        break missingId;
      }

      id = R.id.tvDateOfMonth;
      TextView tvDateOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfMonth == null) {
        break missingId;
      }

      // Last of three checks; reaching it means the progress bar and the date text were both
      // found.
      id = R.id.viewActiveDayOfMonth;
      View viewActiveDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveDayOfMonth == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewDayProgressMonthBinding((ConstraintLayout) rootView, circleProgressOfDayMonth,
          tvDateOfMonth, viewActiveDayOfMonth);
    }
    // Converts the ID to package:id/name form, for example a name ending in :id/tvDateOfMonth when
    // that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
