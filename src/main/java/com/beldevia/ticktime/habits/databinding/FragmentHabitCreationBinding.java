/*
 * Binds the habit creation screen, a ConstraintLayout root with a ready button, a RecyclerView, a
 * toolbar and a title, to final typed fields. inflate inflates the layout and passes it to bind.
 * bind reuses the root as activityRoot, looks up the four children in order, and throws a
 * NullPointerException naming the first one missing.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHabitCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final Button btnReady;

  @NonNull
  public final RecyclerView rvCreateHabit;

  /**
   * This is the appcompat Toolbar type, so the view in the layout must be castable to it.
   */
  @NonNull
  public final Toolbar toolbarCreateHabit;

  @NonNull
  public final TextView tvTitle;

  private FragmentHabitCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull Button btnReady,
      @NonNull RecyclerView rvCreateHabit, @NonNull Toolbar toolbarCreateHabit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnReady = btnReady;
    this.rvCreateHabit = rvCreateHabit;
    this.toolbarCreateHabit = toolbarCreateHabit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens below, and when attachToParent is
    // true, parent cannot be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_habit_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitCreationBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // With both btnReady and tvTitle missing, the message names btnReady, because it is checked
      // first.
      id = R.id.btnReady;
      Button btnReady = ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.rvCreateHabit;
      RecyclerView rvCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateHabit == null) {
        break missingId;
      }

      id = R.id.toolbarCreateHabit;
      Toolbar toolbarCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateHabit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHabitCreationBinding((ConstraintLayout) rootView, activityRoot, btnReady,
          rvCreateHabit, toolbarCreateHabit, tvTitle);
    }
    // id holds the failed lookup, expanded into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
