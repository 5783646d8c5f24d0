/*
 * Binds one item_habit_timeline row: a ConstraintLayout root with an icon, three text views and
 * two line views, held as final, non-null fields. inflate creates the tree with attachToRoot false
 * so that it receives the root back, adds it to parent when attachToParent is true, and passes it
 * to bind. bind finds each child by ID in order and builds the binding only after all six are
 * found.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitTimelineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivHabitIcon;

  public final TextView tvHabitCounter;

  public final TextView tvHabitName;

  public final TextView tvHabitTime;

  public final View viewLineBottom;

  public final View viewLineTop;

  private ItemHabitTimelineBinding(ConstraintLayout rootView, ImageView ivHabitIcon,
      TextView tvHabitCounter, TextView tvHabitName, TextView tvHabitTime, View viewLineBottom,
      View viewLineTop) {
    this.rootView = rootView;
    this.ivHabitIcon = ivHabitIcon;
    this.tvHabitCounter = tvHabitCounter;
    this.tvHabitName = tvHabitName;
    this.tvHabitTime = tvHabitTime;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no parent to be resolved
   * against and the row is not attached.
   */
  public static ItemHabitTimelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHabitTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habit_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHabitTimelineBinding bind(View rootView) {
    int id;
    // Every null lookup breaks out of this block to the throw; falling through to the return
    // inside it is the only way a binding is made.
    missingId: {
      id = R.id.ivHabitIcon;
      ImageView ivHabitIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHabitIcon == null) {
        break missingId;
      }

      id = R.id.tvHabitCounter;
      TextView tvHabitCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHabitCounter == null) {
        break missingId;
      }

      id = R.id.tvHabitName;
      TextView tvHabitName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tvHabitTime;
      TextView tvHabitTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTime == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new ItemHabitTimelineBinding((ConstraintLayout) rootView, ivHabitIcon, tvHabitCounter,
          tvHabitName, tvHabitTime, viewLineBottom, viewLineTop);
    }
    // id is the lookup that failed, for example R.id.tvHabitName when the icon and counter were
    // found, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
