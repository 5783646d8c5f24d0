/*
 * Binds the fragment_menu layout, a ConstraintLayout root holding a FrameLayout and a
 * BottomNavigationView. bind looks up both children by ID and throws a NullPointerException naming
 * the first one missing. inflate calls bind with a newly inflated root. The root is exposed again
 * as activityRoot.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  /**
   * A plain FrameLayout found by the ID container; this class only exposes it and puts nothing
   * inside it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView menu;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull FrameLayout container,
      @NonNull BottomNavigationView menu) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.container = container;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added through parent.addView
   * after inflation.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // The root cast runs before any id assignment, and the first possible break follows the
    // container lookup, so id is always set when the failure branch runs.
    missingId: {
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.menu;
      BottomNavigationView menu = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // Both lookups succeeded; rootView and activityRoot are passed as the same object.
      return new FragmentMenuBinding((ConstraintLayout) rootView, activityRoot, container, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
