/*
 * Binds the habit info layout, a LinearLayout root with an edit image button, a more-info button,
 * a RecyclerView and a settings view, to final typed fields. Either inflate overload ends in bind.
 * bind reuses the root as rootFocusDialog and looks up the other four children. The first child
 * missing, in the order edit button, more-info button, list, settings view, is named in a
 * NullPointerException.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHabitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btEditHabit;

  @NonNull
  public final MaterialButton buttonMoreInfo;

  /**
   * This is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootFocusDialog;

  @NonNull
  public final RecyclerView rvHabitInfo;

  /**
   * This is typed only as View, so only base View methods are reachable through it.
   */
  @NonNull
  public final View viewSettings;

  private FragmentHabitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btEditHabit, @NonNull MaterialButton buttonMoreInfo,
      @NonNull LinearLayout rootFocusDialog, @NonNull RecyclerView rvHabitInfo,
      @NonNull View viewSettings) {
    this.rootView = rootView;
    this.btEditHabit = btEditHabit;
    this.buttonMoreInfo = buttonMoreInfo;
    this.rootFocusDialog = rootFocusDialog;
    this.rvHabitInfo = rvHabitInfo;
    this.viewSettings = viewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the branch below attaches the root. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_habit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitInfoBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btEditHabit;
      ImageButton btEditHabit = ViewBindings.findChildViewById(rootView, id);
      if (btEditHabit == null) {
        break missingId;
      }

      id = R.id.buttonMoreInfo;
      MaterialButton buttonMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreInfo == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a missing edit or more-info button is reported before
      // a non-LinearLayout root can throw ClassCastException here.
      LinearLayout rootFocusDialog = (LinearLayout) rootView;

      id = R.id.rvHabitInfo;
      RecyclerView rvHabitInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitInfo == null) {
        break missingId;
      }

      id = R.id.viewSettings;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // rootFocusDialog and the private root are the same view, passed twice.
      return new FragmentHabitInfoBinding((LinearLayout) rootView, btEditHabit, buttonMoreInfo,
          rootFocusDialog, rvHabitInfo, viewSettings);
    }
    // For example, if only viewSettings is absent, all earlier lookups pass, id keeps the
    // viewSettings id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
