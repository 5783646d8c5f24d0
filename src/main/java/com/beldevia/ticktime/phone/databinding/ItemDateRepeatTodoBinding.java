/*
 * Binds the item_date_repeat_todo layout, a ConstraintLayout with the dateAndTime and
 * tvDateRepeatToDo TextViews and an ivCalendar ImageView. Either inflate overload creates the tree
 * and passes its root to bind. bind looks the three children up by ID in that order and throws a
 * NullPointerException naming the first one missing.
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

public final class ItemDateRepeatTodoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dateAndTime;

  public final ImageView ivCalendar;

  public final TextView tvDateRepeatToDo;

  private ItemDateRepeatTodoBinding(ConstraintLayout rootView, TextView dateAndTime,
      ImageView ivCalendar, TextView tvDateRepeatToDo) {
    this.rootView = rootView;
    this.dateAndTime = dateAndTime;
    this.ivCalendar = ivCalendar;
    this.tvDateRepeatToDo = tvDateRepeatToDo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDateRepeatTodoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and the layout parameters declared
    // on its XML root are dropped.
    return inflate(inflater, null, false);
  }

  public static ItemDateRepeatTodoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the result stays the item root that bind expects; a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_date_repeat_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDateRepeatTodoBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dateAndTime;
      TextView dateAndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tvDateRepeatToDo;
      TextView tvDateRepeatToDo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateRepeatToDo == null) {
        break missingId;
      }

      // Every child was checked non-null above; the root itself must be a ConstraintLayout or this
      // cast throws.
      return new ItemDateRepeatTodoBinding((ConstraintLayout) rootView, dateAndTime, ivCalendar,
          tvDateRepeatToDo);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
