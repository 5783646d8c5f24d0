/*
 * Binds the item_date_notification_todo layout: a ConstraintLayout with two TextViews and a bell
 * ImageView. The inflate overloads create the tree and hand its root to bind. bind resolves
 * dateNotificationToDo, ivBell and tvDateNotification in that order and builds the holder only
 * when all three are present.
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

public final class ItemDateNotificationTodoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dateNotificationToDo;

  public final ImageView ivBell;

  public final TextView tvDateNotification;

  private ItemDateNotificationTodoBinding(ConstraintLayout rootView,
      TextView dateNotificationToDo, ImageView ivBell, TextView tvDateNotification) {
    this.rootView = rootView;
    this.dateNotificationToDo = dateNotificationToDo;
    this.ivBell = ivBell;
    this.tvDateNotification = tvDateNotification;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDateNotificationTodoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDateNotificationTodoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root instead of the parent;
    // addView then attaches it when requested, needing a non-null parent.
    View root = inflater.inflate(R.layout.item_date_notification_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup stops at the first absent child, so with ivBell and tvDateNotification both missing the
   * message names only ivBell. A child of the wrong widget type fails its cast instead.
   */
  public static ItemDateNotificationTodoBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.dateNotificationToDo;
      TextView dateNotificationToDo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateNotificationToDo == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.tvDateNotification;
      TextView tvDateNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateNotification == null) {
        break missingId;
      }

      return new ItemDateNotificationTodoBinding((ConstraintLayout) rootView, dateNotificationToDo,
          ivBell, tvDateNotification);
    }
    // Reached only via a break, with id holding the ID that was not found; getResourceName renders
    // it readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
