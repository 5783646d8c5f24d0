/*
 * Binds the fragment_timer_icons layout: the root ConstraintLayout plus a done button, an icon
 * RecyclerView and a toolbar, each looked up by id in bind. Both inflate methods end in bind, and
 * a missing id throws a NullPointerException naming it.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimerIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; no id lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final Button btDone;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final Toolbar toolbarSelectIcon;

  private FragmentTimerIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull Button btDone, @NonNull RecyclerView rvIcons,
      @NonNull Toolbar toolbarSelectIcon) {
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
  public static FragmentTimerIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind expects;
    // attachment, if requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timer_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerIconsBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup below returns null, control leaves the block with id still holding that view's
    // id.
    missingId: {
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;
      id = R.id.btDone;
      Button btDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.toolbarSelectIcon;
      Toolbar toolbarSelectIcon = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelectIcon == null) {
        break missingId;
      }

      return new FragmentTimerIconsBinding((ConstraintLayout) rootView, activityRoot, btDone,
          rvIcons, toolbarSelectIcon);
    }
    // Example: if toolbarSelectIcon is absent, id is R.id.toolbarSelectIcon here, and the message
    // ends with id/toolbarSelectIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
