/*
 * Gives typed access to the nav_verified_banner_layout views: a title and a subtitle inside a
 * ConstraintLayout root that is also exposed as navVerifiedBannerContainer. Besides its own
 * inflate path, its bind is called by NavContentLayoutBinding on the included banner view. A
 * missing title or subtitle there therefore surfaces as an exception from this class.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class NavVerifiedBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout navVerifiedBannerContainer;

  @NonNull
  public final TextView navVerifiedBannerSubTitle;

  @NonNull
  public final TextView navVerifiedBannerTitle;

  private NavVerifiedBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navVerifiedBannerContainer,
      @NonNull TextView navVerifiedBannerSubTitle, @NonNull TextView navVerifiedBannerTitle) {
    this.rootView = rootView;
    this.navVerifiedBannerContainer = navVerifiedBannerContainer;
    this.navVerifiedBannerSubTitle = navVerifiedBannerSubTitle;
    this.navVerifiedBannerTitle = navVerifiedBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavVerifiedBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavVerifiedBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, the one bind expects.
    // With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.nav_verified_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavVerifiedBannerLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Taken by casting the root, so a view passed in from an include must itself be a
      // ConstraintLayout.
      ConstraintLayout navVerifiedBannerContainer = (ConstraintLayout) rootView;

      id = R.id.navVerifiedBannerSubTitle;
      TextView navVerifiedBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (navVerifiedBannerSubTitle == null) {
        break missingId;
      }

      // Checked after the subtitle, so with both missing the message names
      // navVerifiedBannerSubTitle.
      id = R.id.navVerifiedBannerTitle;
      TextView navVerifiedBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (navVerifiedBannerTitle == null) {
        break missingId;
      }

      return new NavVerifiedBannerLayoutBinding((ConstraintLayout) rootView,
          navVerifiedBannerContainer, navVerifiedBannerSubTitle, navVerifiedBannerTitle);
    }
    // The message uses the full resource name of whichever id was left in id when the block was
    // exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
