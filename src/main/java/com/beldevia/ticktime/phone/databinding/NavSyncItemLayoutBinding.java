/*
 * Binds the nav_sync_item_layout layout, a FrameLayout root with a sync icon ImageView and a title
 * TextView. The root serves twice: bind casts it once as navMenuItemSyncBtn and again as the
 * stored root, so navMenuItemSyncBtn and getRoot() refer to the same FrameLayout. bind then finds
 * the icon and the title by ID, in that order, and throws an exception naming the first one that
 * is missing.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.ticktime.phone.R;

public final class NavSyncItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout navMenuItemSyncBtn;

  @NonNull
  public final ImageView navMenuItemSyncIcon;

  @NonNull
  public final TextView navMenuItemSyncTitle;

  private NavSyncItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout navMenuItemSyncBtn, @NonNull ImageView navMenuItemSyncIcon,
      @NonNull TextView navMenuItemSyncTitle) {
    this.rootView = rootView;
    this.navMenuItemSyncBtn = navMenuItemSyncBtn;
    this.navMenuItemSyncIcon = navMenuItemSyncIcon;
    this.navMenuItemSyncTitle = navMenuItemSyncTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_sync_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSyncItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This cast comes before every null check, so a root that is not a FrameLayout raises
      // ClassCastException before any missing-view error can be reported.
      FrameLayout navMenuItemSyncBtn = (FrameLayout) rootView;

      id = R.id.navMenuItemSyncIcon;
      ImageView navMenuItemSyncIcon = rootView.findViewById(id);
      if (navMenuItemSyncIcon == null) {
        break missingId;
      }

      id = R.id.navMenuItemSyncTitle;
      TextView navMenuItemSyncTitle = rootView.findViewById(id);
      if (navMenuItemSyncTitle == null) {
        break missingId;
      }

      return new NavSyncItemLayoutBinding((FrameLayout) rootView, navMenuItemSyncBtn,
          navMenuItemSyncIcon, navMenuItemSyncTitle);
    }
    // id was last set to the icon or title ID, whichever lookup returned null. The root cast never
    // sets id, so the message can only ever name one of those two views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
