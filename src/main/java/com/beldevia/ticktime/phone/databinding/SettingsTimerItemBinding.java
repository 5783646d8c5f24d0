/*
 * Gives typed access to the settings_timer_item views: a guideline, a delete ImageButton, move,
 * arrow and timer icons, and a name TextView inside a ConstraintLayout root that is also exposed
 * as settingsTimerItem. inflate builds the tree and hands its root to bind. bind checks the
 * children in field order and only then calls the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class SettingsTimerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivTimerIcon;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout settingsTimerItem;

  @NonNull
  public final TextView tvTimerName;

  private SettingsTimerItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline2,
      @NonNull ImageButton ivDelete, @NonNull ImageView ivMove, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivTimerIcon, @NonNull ConstraintLayout settingsTimerItem,
      @NonNull TextView tvTimerName) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivRightArrow = ivRightArrow;
    this.ivTimerIcon = ivTimerIcon;
    this.settingsTimerItem = settingsTimerItem;
    this.tvTimerName = tvTimerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root for bind. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTimerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // For example, if ivMove and tvTimerName are both absent, guideline2 and ivDelete bind and the
    // break runs with id set to R.id.ivMove. tvTimerName is never checked.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageButton ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivTimerIcon;
      ImageView ivTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimerIcon == null) {
        break missingId;
      }

      // Taken from the root by cast, so it sits in the lookup order without touching id and can
      // never trigger the missing-view error.
      ConstraintLayout settingsTimerItem = (ConstraintLayout) rootView;

      id = R.id.tvTimerName;
      TextView tvTimerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as settingsTimerItem.
      return new SettingsTimerItemBinding((ConstraintLayout) rootView, guideline2, ivDelete, ivMove,
          ivRightArrow, ivTimerIcon, settingsTimerItem, tvTimerName);
    }
    // getResourceName turns the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
