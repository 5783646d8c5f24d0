/*
 * Binds the drop_down_item_timeline layout, a ConstraintLayout holding one TextView, to typed
 * fields; both inflate overloads end in bind, which requires that TextView.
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

public final class DropDownItemTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimerName;

  private DropDownItemTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTimerName) {
    this.rootView = rootView;
    this.tvTimerName = tvTimerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done by addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.drop_down_item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownItemTimelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failed bind always names tvTimerName.
      id = R.id.tvTimerName;
      TextView tvTimerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerName == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new DropDownItemTimelineBinding((ConstraintLayout) rootView, tvTimerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
