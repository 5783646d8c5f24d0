/*
 * Gives typed access to the nav_subscribe_banner_layout views: an icon, a title and a subtitle
 * inside a ConstraintLayout root that is also exposed as navBannerContainer. inflate builds the
 * view tree and hands its root to bind. bind looks up the three children in order and stops at the
 * first one absent.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class NavSubscribeBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout navBannerContainer;

  @NonNull
  public final ImageView navBannerIcon;

  @NonNull
  public final TextView navBannerSubTitle;

  @NonNull
  public final TextView navBannerTitle;

  private NavSubscribeBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navBannerContainer, @NonNull ImageView navBannerIcon,
      @NonNull TextView navBannerSubTitle, @NonNull TextView navBannerTitle) {
    this.rootView = rootView;
    this.navBannerContainer = navBannerContainer;
    this.navBannerIcon = navBannerIcon;
    this.navBannerSubTitle = navBannerSubTitle;
    this.navBannerTitle = navBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSubscribeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSubscribeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind needs.
    // The parent, when given, only shapes the root's layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nav_subscribe_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSubscribeBannerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The container is the root, so it needs no lookup and cannot be missing; only the cast can
      // fail here.
      ConstraintLayout navBannerContainer = (ConstraintLayout) rootView;

      id = R.id.navBannerIcon;
      ImageView navBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (navBannerIcon == null) {
        break missingId;
      }

      // The lookups run icon, subtitle, title, so with both texts missing the error names
      // navBannerSubTitle.
      id = R.id.navBannerSubTitle;
      TextView navBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (navBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.navBannerTitle;
      TextView navBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (navBannerTitle == null) {
        break missingId;
      }

      return new NavSubscribeBannerLayoutBinding((ConstraintLayout) rootView, navBannerContainer,
          navBannerIcon, navBannerSubTitle, navBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
