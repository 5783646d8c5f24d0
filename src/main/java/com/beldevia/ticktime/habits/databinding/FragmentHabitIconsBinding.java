/*
 * Binds the habit icon picker layout, a ConstraintLayout with a done button, an icon RecyclerView
 * and a toolbar, to final typed fields. inflate inflates the layout and hands it to bind. bind
 * reuses the root as activityRoot, then requires the three children in order, throwing a
 * NullPointerException that names the first absent one.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHabitIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root layout itself, returned by getRoot as well.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final Button btDone;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final Toolbar toolbarSelectIcon;

  private FragmentHabitIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull Button btDone,
      @NonNull RecyclerView rvIcons, @NonNull Toolbar toolbarSelectIcon) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btDone = btDone;
    this.rvIcons = rvIcons;
    this.toolbarSelectIcon = toolbarSelectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached tree whose root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_habit_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitIconsBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // rather than with a missing-id message.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.btDone;
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      // If btDone was found but rvIcons is absent, id now holds the rvIcons id, and the message
      // names that.
      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.toolbarSelectIcon;
      Toolbar toolbarSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectIcon == null) {
        break missingId;
      }

      return new FragmentHabitIconsBinding((ConstraintLayout) rootView, activityRoot, btDone,
          rvIcons, toolbarSelectIcon);
    }
    // This is reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
