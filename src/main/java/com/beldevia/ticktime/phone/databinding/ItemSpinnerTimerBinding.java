/*
 * Binds the item_spinner_timer layout, which consists of a single TextView. That view serves as
 * both the root and tvTimerName. inflate creates it, adds it to the parent if asked, and calls
 * bind. bind does no child lookup, only a null check and a cast.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beldevia.ticktime.phone.R;

public final class ItemSpinnerTimerBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView tvTimerName;

  private ItemSpinnerTimerBinding(TextView rootView, TextView tvTimerName) {
    this.rootView = rootView;
    this.tvTimerName = tvTimerName;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * A null root throws a NullPointerException with the message "rootView". A root that is not a
   * TextView throws ClassCastException at the cast. On success, both fields point to the same
   * object.
   */
  public static ItemSpinnerTimerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTimerName = (TextView) rootView;

    return new ItemSpinnerTimerBinding((TextView) rootView, tvTimerName);
  }

  public static ItemSpinnerTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSpinnerTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the TextView itself, which bind casts directly.
    View root = inflater.inflate(R.layout.item_spinner_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
