/*
 * Binds the item_goal_day layout, a RelativeLayout root that holds a day label and a FrameLayout
 * container. inflate creates the tree without letting the inflater attach it, adds it to parent
 * itself when asked, and calls bind. bind looks up the two children and throws an error naming the
 * first missing ID.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoalDayBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView dayName;

  public final FrameLayout goalContainer;

  /**
   * The root itself, cast in bind rather than found as a child, so this field and getRoot return
   * the same view.
   */
  public final RelativeLayout goalItem;

  private ItemGoalDayBinding(RelativeLayout rootView, TextView dayName,
      FrameLayout goalContainer, RelativeLayout goalItem) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.goalContainer = goalContainer;
    this.goalItem = goalItem;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemGoalDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGoalDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goal_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoalDayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dayName;
      TextView dayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.goalContainer;
      FrameLayout goalContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalContainer == null) {
        break missingId;
      }

      // This cast runs only after both lookups pass, so a root of another type throws
      // ClassCastException only once its children have been found.
      RelativeLayout goalItem = (RelativeLayout) rootView;

      return new ItemGoalDayBinding((RelativeLayout) rootView, dayName, goalContainer, goalItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
