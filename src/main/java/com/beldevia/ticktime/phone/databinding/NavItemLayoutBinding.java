/*
 * Gives typed access to the nav_item_layout views: an icon and a title inside a LinearLayout root,
 * which is also exposed as navMenuItemContainer. bind checks the two children and builds the
 * binding, and both inflate overloads end in bind.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class NavItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout navMenuItemContainer;

  @NonNull
  public final ImageView navMenuItemIcon;

  @NonNull
  public final TextView navMenuItemTitle;

  private NavItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout navMenuItemContainer, @NonNull ImageView navMenuItemIcon,
      @NonNull TextView navMenuItemTitle) {
    this.rootView = rootView;
    this.navMenuItemContainer = navMenuItemContainer;
    this.navMenuItemIcon = navMenuItemIcon;
    this.navMenuItemTitle = navMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The container is the root itself, not a child, so it is taken by cast rather than looked
      // up. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout navMenuItemContainer = (LinearLayout) rootView;

      id = R.id.navMenuItemIcon;
      ImageView navMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemIcon == null) {
        break missingId;
      }

      // If both children are missing, the error names only navMenuItemIcon, since the first break
      // ends the block.
      id = R.id.navMenuItemTitle;
      TextView navMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemTitle == null) {
        break missingId;
      }

      return new NavItemLayoutBinding((LinearLayout) rootView, navMenuItemContainer, navMenuItemIcon,
          navMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
