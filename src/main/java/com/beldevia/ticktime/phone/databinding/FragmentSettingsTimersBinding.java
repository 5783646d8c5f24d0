/*
 * Binds the timer-settings screen's layout. inflate builds R.layout.fragment_settings_timers, and
 * bind looks up eight child views (text views, buttons, a guideline, a frame placeholder, a
 * RecyclerView and a toolbar) under its ConstraintLayout root. Each field is set once, so a
 * binding describes one inflated tree, and holding it keeps that tree reachable.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsTimersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView; bind fills it with a cast of the root, not a child
   * lookup.
   */
  public final ConstraintLayout activityRoot;

  public final TextView addTimer;

  public final Button btChange;

  public final Button btSave;

  public final Guideline guideline;

  public final FrameLayout placeholder;

  public final RecyclerView settingsTimerRecycler;

  public final TextView textView8;

  public final Toolbar toolbarTimerSettings;

  /**
   * Reached only from bind after all eight lookups succeed, so every public field is non-null.
   */
  private FragmentSettingsTimersBinding(ConstraintLayout rootView,
      ConstraintLayout activityRoot, TextView addTimer, Button btChange,
      Button btSave, Guideline guideline, FrameLayout placeholder,
      RecyclerView settingsTimerRecycler, TextView textView8,
      Toolbar toolbarTimerSettings) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.addTimer = addTimer;
    this.btChange = btChange;
    this.btSave = btSave;
    this.guideline = guideline;
    this.placeholder = placeholder;
    this.settingsTimerRecycler = settingsTimerRecycler;
    this.textView8 = textView8;
    this.toolbarTimerSettings = toolbarTimerSettings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the returned root is detached and must be added by the caller.
   */
  public static FragmentSettingsTimersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsTimersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which is the view bind
    // expects; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_settings_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsTimersBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast happens first, so a root of another type fails with ClassCastException before any
      // lookup.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.addTimer;
      TextView addTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addTimer == null) {
        break missingId;
      }

      id = R.id.btChange;
      Button btChange = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btChange == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // Even a Guideline, which draws nothing, is required: if it is absent, bind throws just as
      // for any other view.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel case, so an error message shows
      // settings_timer_recycler.
      id = R.id.settings_timer_recycler;
      RecyclerView settingsTimerRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsTimerRecycler == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbarTimerSettings;
      Toolbar toolbarTimerSettings = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimerSettings == null) {
        break missingId;
      }

      return new FragmentSettingsTimersBinding((ConstraintLayout) rootView, activityRoot, addTimer,
          btChange, btSave, guideline, placeholder, settingsTimerRecycler, textView8,
          toolbarTimerSettings);
    }
    // Reached only through a break, with id set to the first missing view in lookup order; for
    // example, if placeholder is absent, every earlier view through guideline was found and the
    // message names placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
