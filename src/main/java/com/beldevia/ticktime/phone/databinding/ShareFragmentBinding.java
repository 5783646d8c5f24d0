/*
 * Gives typed access to the share_fragment views: two MaterialButtons, three TextViews and the
 * FrameLayout root, which is exposed both through getRoot and as rootMood. bind finds the five
 * children under the root and stops at the first absent one. inflate builds the tree and passes
 * its root to bind.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShareCSV;

  @NonNull
  public final MaterialButton btnSharePng;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout rootMood;

  @NonNull
  public final TextView tvShareLabel;

  @NonNull
  public final TextView tvSharePremium;

  @NonNull
  public final TextView tvShareSubLabel;

  private ShareFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnShareCSV,
      @NonNull MaterialButton btnSharePng, @NonNull FrameLayout rootMood,
      @NonNull TextView tvShareLabel, @NonNull TextView tvSharePremium,
      @NonNull TextView tvShareSubLabel) {
    this.rootView = rootView;
    this.btnShareCSV = btnShareCSV;
    this.btnSharePng = btnSharePng;
    this.rootMood = rootMood;
    this.tvShareLabel = tvShareLabel;
    this.tvSharePremium = tvSharePremium;
    this.tvShareSubLabel = tvShareSubLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts to
    // FrameLayout. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    // For example, with tvSharePremium absent, both buttons and tvShareLabel bind and id is
    // R.id.tvSharePremium at the break. tvShareSubLabel is skipped, and the message names
    // tvSharePremium.
    missingId: {
      id = R.id.btnShareCSV;
      MaterialButton btnShareCSV = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCSV == null) {
        break missingId;
      }

      id = R.id.btnSharePng;
      MaterialButton btnSharePng = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePng == null) {
        break missingId;
      }

      // rootMood is the root itself, so it is cast, not looked up. It can fail only with
      // ClassCastException, if the root is not a FrameLayout.
      FrameLayout rootMood = (FrameLayout) rootView;

      id = R.id.tvShareLabel;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      id = R.id.tvSharePremium;
      TextView tvSharePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePremium == null) {
        break missingId;
      }

      id = R.id.tvShareSubLabel;
      TextView tvShareSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSubLabel == null) {
        break missingId;
      }

      return new ShareFragmentBinding((FrameLayout) rootView, btnShareCSV, btnSharePng, rootMood,
          tvShareLabel, tvSharePremium, tvShareSubLabel);
    }
    // The resource name reported is the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
