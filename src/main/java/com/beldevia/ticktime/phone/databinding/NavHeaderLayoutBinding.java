/*
 * Gives typed access to the views of the nav_header_layout resource, whose root is a FrameLayout
 * holding a header row, a ConstraintLayout container, a title TextView and a sync row with an icon
 * and a time text. inflate creates the view tree and passes its root to bind. bind checks all six
 * children in declaration order and throws on the first one absent, so a binding made this way
 * never holds a null view.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class NavHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ConstraintLayout navHeaderContainer;

  @NonNull
  public final TextView navHeaderPaidTariffTitle;

  @NonNull
  public final LinearLayout navHeaderSyncContainer;

  @NonNull
  public final ImageView navHeaderSyncIcon;

  @NonNull
  public final TextView navHeaderSyncTime;

  private NavHeaderLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llHeader,
      @NonNull ConstraintLayout navHeaderContainer, @NonNull TextView navHeaderPaidTariffTitle,
      @NonNull LinearLayout navHeaderSyncContainer, @NonNull ImageView navHeaderSyncIcon,
      @NonNull TextView navHeaderSyncTime) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.navHeaderContainer = navHeaderContainer;
    this.navHeaderPaidTariffTitle = navHeaderPaidTariffTitle;
    this.navHeaderSyncContainer = navHeaderSyncContainer;
    this.navHeaderSyncIcon = navHeaderSyncIcon;
    this.navHeaderSyncTime = navHeaderSyncTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's own root rather than
    // the parent. Attaching is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // For example, if navHeaderSyncIcon is missing, the first four lookups pass and id holds
    // R.id.navHeaderSyncIcon when the break runs. navHeaderSyncTime is never looked up, and the
    // message names the icon.
    missingId: {
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.navHeaderContainer;
      ConstraintLayout navHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderContainer == null) {
        break missingId;
      }

      id = R.id.navHeaderPaidTariffTitle;
      TextView navHeaderPaidTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderPaidTariffTitle == null) {
        break missingId;
      }

      id = R.id.navHeaderSyncContainer;
      LinearLayout navHeaderSyncContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderSyncContainer == null) {
        break missingId;
      }

      id = R.id.navHeaderSyncIcon;
      ImageView navHeaderSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderSyncIcon == null) {
        break missingId;
      }

      id = R.id.navHeaderSyncTime;
      TextView navHeaderSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderSyncTime == null) {
        break missingId;
      }

      // Casting to FrameLayout fails if the layout's root is another type.
      return new NavHeaderLayoutBinding((FrameLayout) rootView, llHeader, navHeaderContainer,
          navHeaderPaidTariffTitle, navHeaderSyncContainer, navHeaderSyncIcon, navHeaderSyncTime);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
