/*
 * Binds the item_timer_name layout, a LinearLayout root holding the circleColorByTimer view and
 * the nameToDo text view. The inflate overloads lead into bind, which fetches the two children,
 * throws if either is missing, and stores them with the root in public final fields.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemTimerNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View circleColorByTimer;

  @NonNull
  public final LinearLayout llTimerName;

  @NonNull
  public final TextView nameToDo;

  private ItemTimerNameBinding(@NonNull LinearLayout rootView,
      @NonNull View circleColorByTimer, @NonNull LinearLayout llTimerName,
      @NonNull TextView nameToDo) {
    this.rootView = rootView;
    this.circleColorByTimer = circleColorByTimer;
    this.llTimerName = llTimerName;
    this.nameToDo = nameToDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true the root is added
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_timer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View circleColorByTimer = ViewBindings.findChildViewById(rootView, R.id.circleColorByTimer);
      if (circleColorByTimer == null) {
        id = R.id.circleColorByTimer;
        break missingId;
      }

      // llTimerName is the root itself rather than a child lookup, so it and getRoot return the
      // same LinearLayout and it can never be missing. A root of another type fails this cast.
      LinearLayout llTimerName = (LinearLayout) rootView;

      TextView nameToDo = ViewBindings.findChildViewById(rootView, R.id.nameToDo);
      if (nameToDo == null) {
        id = R.id.nameToDo;
        break missingId;
      }

      return new ItemTimerNameBinding((LinearLayout) rootView, circleColorByTimer, llTimerName,
          nameToDo);
    }
    // Reached only by a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
