/*
 * Binds the item_statistic_time layout: a LinearLayout root holding two text views, timeAll and
 * timeToday. inflate creates the tree, adds it to the parent if asked, and passes it to bind. bind
 * resolves both children by id and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemStatisticTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView timeAll;

  public final TextView timeToday;

  private ItemStatisticTimeBinding(LinearLayout rootView, TextView timeAll, TextView timeToday) {
    this.rootView = rootView;
    this.timeAll = timeAll;
    this.timeToday = timeToday;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * timeAll is checked before timeToday. So when both are absent, the error names timeAll.
   */
  public static ItemStatisticTimeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.timeAll;
      TextView timeAll = ViewBindings.findChildViewById(rootView, id);
      if (timeAll == null) {
        break missingId;
      }

      id = R.id.timeToday;
      TextView timeToday = ViewBindings.findChildViewById(rootView, id);
      if (timeToday == null) {
        break missingId;
      }

      return new ItemStatisticTimeBinding((LinearLayout) rootView, timeAll, timeToday);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemStatisticTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStatisticTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated LinearLayout, not the parent, because attachToRoot is false. The
    // parent, if given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_statistic_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
