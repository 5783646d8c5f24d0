/*
 * Holds typed references to the views of the fragment_main layout, including two RecyclerViews, a
 * guideline, two plain anchor views and an included dropped-timer layout. inflate creates the view
 * tree and hands the root to bind. bind finds each child by ID in a fixed order, wraps the
 * included layout in DroppedTimerMainBinding and builds the instance through the private
 * constructor. If any child is missing, bind throws a NullPointerException naming the first absent
 * ID. The root ConstraintLayout is exposed both through getRoot and as the root field.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addTimer;

  @NonNull
  public final FrameLayout frameRv;

  /**
   * Guideline is a ConstraintLayout helper; bind only checks that a view of this type exists at
   * guideline3.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Binding for the included layout at mainDroppedTimer; its children are reached through this
   * object.
   */
  @NonNull
  public final DroppedTimerMainBinding mainDroppedTimer;

  /**
   * Same object as rootView, taken by casting the root instead of by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvHabit;

  @NonNull
  public final ImageButton settings;

  /**
   * timerAnchor and timerPlaceholder are kept as plain Views because bind applies no cast to them,
   * so any view type with these IDs is accepted.
   */
  @NonNull
  public final View timerAnchor;

  @NonNull
  public final View timerPlaceholder;

  @NonNull
  public final RecyclerView timerRecycler;

  @NonNull
  public final Toolbar toolbarMain;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton addTimer,
      @NonNull FrameLayout frameRv, @NonNull Guideline guideline3,
      @NonNull DroppedTimerMainBinding mainDroppedTimer, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvHabit, @NonNull ImageButton settings, @NonNull View timerAnchor,
      @NonNull View timerPlaceholder, @NonNull RecyclerView timerRecycler,
      @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.addTimer = addTimer;
    this.frameRv = frameRv;
    this.guideline3 = guideline3;
    this.mainDroppedTimer = mainDroppedTimer;
    this.root = root;
    this.rvHabit = rvHabit;
    this.settings = settings;
    this.timerAnchor = timerAnchor;
    this.timerPlaceholder = timerPlaceholder;
    this.timerRecycler = timerRecycler;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater can derive LayoutParams for the root from it; attaching
   * is handled here instead of by the inflater.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is not the root field; it is the inflated layout root that bind receives.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // Lookups run from top to bottom, and the first null breaks out with id still naming that
    // view; views after it are not checked.
    missingId: {
      id = R.id.addTimer;
      ImageButton addTimer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addTimer == null) {
        break missingId;
      }

      id = R.id.frameRv;
      FrameLayout frameRv = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.mainDroppedTimer;
      View mainDroppedTimer = ViewBindings.findChildViewById(rootView, id);
      if (mainDroppedTimer == null) {
        break missingId;
      }
      // Called only after the null check, so DroppedTimerMainBinding.bind always receives a
      // non-null view.
      DroppedTimerMainBinding binding_mainDroppedTimer = DroppedTimerMainBinding.bind(mainDroppedTimer);

      // The root is cast here and again in the return, so a root that is not a ConstraintLayout
      // throws ClassCastException at this line, after the earlier children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvHabit;
      RecyclerView rvHabit = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHabit == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.timerAnchor;
      View timerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (timerAnchor == null) {
        break missingId;
      }

      id = R.id.timerPlaceholder;
      View timerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (timerPlaceholder == null) {
        break missingId;
      }

      id = R.id.timerRecycler;
      RecyclerView timerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (timerRecycler == null) {
        break missingId;
      }

      id = R.id.toolbarMain;
      Toolbar toolbarMain = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, addTimer, frameRv, guideline3,
          binding_mainDroppedTimer, root, rvHabit, settings, timerAnchor, timerPlaceholder,
          timerRecycler, toolbarMain);
    }
    // id still holds the last ID assigned before the break, which is the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
