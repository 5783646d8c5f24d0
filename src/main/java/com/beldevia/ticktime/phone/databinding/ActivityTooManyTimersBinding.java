/*
 * Binds the activity_too_many_timers layout, a ConstraintLayout root holding a TextView and a
 * Toolbar, to typed fields. Both inflate overloads inflate the layout detached and pass the root
 * to bind, which throws a NullPointerException naming the first child it cannot find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ActivityTooManyTimersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final TextView editText;

  @NonNull
  public final Toolbar toolbarTooMany;

  private ActivityTooManyTimersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull TextView editText,
      @NonNull Toolbar toolbarTooMany) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.editText = editText;
    this.toolbarTooMany = toolbarTooMany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooManyTimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooManyTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_too_many_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooManyTimersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityRoot is the root view itself, so it and getRoot() return the same object; the cast
      // throws ClassCastException before any child lookup if the root is another type.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // editText is looked up before toolbarTooMany, so if both are absent the message names
      // editText.
      id = R.id.editText;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toolbarTooMany;
      Toolbar toolbarTooMany = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTooMany == null) {
        break missingId;
      }

      return new ActivityTooManyTimersBinding((ConstraintLayout) rootView, activityRoot, editText,
          toolbarTooMany);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
