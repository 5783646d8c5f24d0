/*
 * Gives typed access to the views of the nav_content_layout resource: a ConstraintLayout root
 * holding a guideline, a RecyclerView, a logout row, a MaterialButton, a TextView and an included
 * banner bound through NavVerifiedBannerLayoutBinding. Both inflate overloads end in bind, which
 * finds every required view under the root and builds the binding only when all are present. The
 * fields are final and set once in the private constructor.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

public final class NavContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RecyclerView navBtnRecycler;

  @NonNull
  public final LinearLayout navLogoutBtn;

  @NonNull
  public final MaterialButton navMenuItemAuthBtn;

  /**
   * The included banner is exposed as its own binding, so its title and subtitle are reached
   * through this field.
   */
  @NonNull
  public final NavVerifiedBannerLayoutBinding navVerified;

  @NonNull
  public final TextView tvUserLogin;

  private NavContentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull RecyclerView navBtnRecycler, @NonNull LinearLayout navLogoutBtn,
      @NonNull MaterialButton navMenuItemAuthBtn, @NonNull NavVerifiedBannerLayoutBinding navVerified,
      @NonNull TextView tvUserLogin) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.navBtnRecycler = navBtnRecycler;
    this.navLogoutBtn = navLogoutBtn;
    this.navMenuItemAuthBtn = navMenuItemAuthBtn;
    this.navVerified = navVerified;
    this.tvUserLogin = tvUserLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavContentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // Each id is set before its lookup, so on a break it names the first view not found. For
    // example, if navMenuItemAuthBtn is absent, the three views before it bind, the later ones are
    // never checked, and the error names navMenuItemAuthBtn.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.navBtnRecycler;
      RecyclerView navBtnRecycler = ViewBindings.findChildViewById(rootView, id);
      if (navBtnRecycler == null) {
        break missingId;
      }

      id = R.id.navLogoutBtn;
      LinearLayout navLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (navLogoutBtn == null) {
        break missingId;
      }

      id = R.id.navMenuItemAuthBtn;
      MaterialButton navMenuItemAuthBtn = ViewBindings.findChildViewById(rootView, id);
      if (navMenuItemAuthBtn == null) {
        break missingId;
      }

      id = R.id.nav_verified;
      View navVerified = ViewBindings.findChildViewById(rootView, id);
      if (navVerified == null) {
        break missingId;
      }
      // Binding the banner here, before tvUserLogin is checked, means a view missing inside the
      // banner fails first, from the banner's own bind.
      NavVerifiedBannerLayoutBinding binding_navVerified = NavVerifiedBannerLayoutBinding.bind(navVerified);

      id = R.id.tvUserLogin;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a ConstraintLayout.
      return new NavContentLayoutBinding((ConstraintLayout) rootView, guideline4, navBtnRecycler,
          navLogoutBtn, navMenuItemAuthBtn, binding_navVerified, tvUserLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
