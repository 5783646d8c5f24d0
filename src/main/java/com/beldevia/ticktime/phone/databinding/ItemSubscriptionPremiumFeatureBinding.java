/*
 * Binds the item_subscription_premium_feature layout: a ConstraintLayout root with an icon and two
 * text views for a feature title and description. inflate builds the tree, adds it to the parent
 * if asked, and hands it to bind. bind looks up the three children by id and returns a binding
 * with every field set. Otherwise it throws a NullPointerException whose message includes the
 * first missing view's resource name.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemSubscriptionPremiumFeatureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvFeatureDescription;

  public final TextView tvFeatureTitle;

  private ItemSubscriptionPremiumFeatureBinding(ConstraintLayout rootView, ImageView ivIcon,
      TextView tvFeatureDescription, TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFeatureDescription = tvFeatureDescription;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order ivIcon, tvFeatureDescription, tvFeatureTitle. The root is cast to
   * ConstraintLayout only after all three succeed.
   */
  public static ItemSubscriptionPremiumFeatureBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvFeatureDescription;
      TextView tvFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureDescription == null) {
        break missingId;
      }

      id = R.id.tvFeatureTitle;
      TextView tvFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTitle == null) {
        break missingId;
      }

      return new ItemSubscriptionPremiumFeatureBinding((ConstraintLayout) rootView, ivIcon,
          tvFeatureDescription, tvFeatureTitle);
    }
    // The message joins the fixed prefix with the resource name of id, resolved through the root
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates with a null parent and no attachment, so the caller is responsible for placing
   * getRoot into a hierarchy.
   */
  public static ItemSubscriptionPremiumFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSubscriptionPremiumFeatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout. Attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_subscription_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
