/*
 * Binds the new-habit-type layout, a LinearLayout root with a RecyclerView and a settings view, to
 * final typed fields. inflate inflates the layout and hands it to bind. bind reuses the root as
 * rootFocusDialog, requires both children, and throws a NullPointerException naming the first one
 * absent.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewHabitTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root layout itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootFocusDialog;

  @NonNull
  public final RecyclerView rvHabitTypes;

  @NonNull
  public final View viewSettings;

  private FragmentNewHabitTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootFocusDialog, @NonNull RecyclerView rvHabitTypes,
      @NonNull View viewSettings) {
    this.rootView = rootView;
    this.rootFocusDialog = rootFocusDialog;
    this.rvHabitTypes = rvHabitTypes;
    this.viewSettings = viewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHabitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHabitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is done below, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_habit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHabitTypeBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException first.
      LinearLayout rootFocusDialog = (LinearLayout) rootView;

      // If both children are missing, the message names rvHabitTypes, because it is checked first.
      id = R.id.rvHabitTypes;
      RecyclerView rvHabitTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitTypes == null) {
        break missingId;
      }

      id = R.id.viewSettings;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      return new FragmentNewHabitTypeBinding((LinearLayout) rootView, rootFocusDialog, rvHabitTypes,
          viewSettings);
    }
    // id holds the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
