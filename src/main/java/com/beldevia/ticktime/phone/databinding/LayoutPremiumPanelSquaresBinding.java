/*
 * Binds the layout_premium_panel_squares layout: a ConstraintLayout root with three
 * SubscriptionCard views and five text views. The inflate overloads inflate the layout, attach it
 * when asked, and pass the root to bind. bind looks up the eight children in field order and
 * throws a NullPointerException naming the first absent id. Otherwise it builds the binding with
 * every child in a public final field.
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
import com.beldevia.ticktime.phone.screens.subscription.widget.SubscriptionCard;

public final class LayoutPremiumPanelSquaresBinding implements ViewBinding {
  /**
   * The root stays private behind getRoot; instances are built only by bind, through the private
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubscriptionCard cardAds;

  @NonNull
  public final SubscriptionCard cardAnnually;

  @NonNull
  public final SubscriptionCard cardMonthly;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvConfidentiality;

  @NonNull
  public final TextView tvDiscountChip;

  @NonNull
  public final TextView tvRestorePurchases;

  @NonNull
  public final TextView tvRules;

  private LayoutPremiumPanelSquaresBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubscriptionCard cardAds, @NonNull SubscriptionCard cardAnnually,
      @NonNull SubscriptionCard cardMonthly, @NonNull TextView tvCondition,
      @NonNull TextView tvConfidentiality, @NonNull TextView tvDiscountChip,
      @NonNull TextView tvRestorePurchases, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.cardAds = cardAds;
    this.cardAnnually = cardAnnually;
    this.cardMonthly = cardMonthly;
    this.tvCondition = tvCondition;
    this.tvConfidentiality = tvConfidentiality;
    this.tvDiscountChip = tvDiscountChip;
    this.tvRestorePurchases = tvRestorePurchases;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumPanelSquaresBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumPanelSquaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, addView attaches the root
    // next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_premium_panel_squares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumPanelSquaresBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup sets id and jumps past the return to the throw. When several children are
    // missing, the earliest in this order is the one reported.
    missingId: {
      // The three cards are looked up as the SubscriptionCard type, so the view with each id must
      // be a SubscriptionCard or the assignment fails with ClassCastException.
      SubscriptionCard cardAds = ViewBindings.findChildViewById(rootView, R.id.cardAds);
      if (cardAds == null) {
        id = R.id.cardAds;
        break missingId;
      }

      SubscriptionCard cardAnnually = ViewBindings.findChildViewById(rootView, R.id.cardAnnually);
      if (cardAnnually == null) {
        id = R.id.cardAnnually;
        break missingId;
      }

      SubscriptionCard cardMonthly = ViewBindings.findChildViewById(rootView, R.id.cardMonthly);
      if (cardMonthly == null) {
        id = R.id.cardMonthly;
        break missingId;
      }

      TextView tvCondition = ViewBindings.findChildViewById(rootView, R.id.tvCondition);
      if (tvCondition == null) {
        id = R.id.tvCondition;
        break missingId;
      }

      TextView tvConfidentiality = ViewBindings.findChildViewById(rootView,
          R.id.tvConfidentiality);
      if (tvConfidentiality == null) {
        id = R.id.tvConfidentiality;
        break missingId;
      }

      TextView tvDiscountChip = ViewBindings.findChildViewById(rootView, R.id.tvDiscountChip);
      if (tvDiscountChip == null) {
        id = R.id.tvDiscountChip;
        break missingId;
      }

      TextView tvRestorePurchases = ViewBindings.findChildViewById(rootView,
          R.id.tvRestorePurchases);
      if (tvRestorePurchases == null) {
        id = R.id.tvRestorePurchases;
        break missingId;
      }

      TextView tvRules = ViewBindings.findChildViewById(rootView, R.id.tvRules);
      if (tvRules == null) {
        id = R.id.tvRules;
        break missingId;
      }

      // Only reached when every lookup returned a view; the root is cast to ConstraintLayout here.
      return new LayoutPremiumPanelSquaresBinding((ConstraintLayout) rootView, cardAds, cardAnnually,
          cardMonthly, tvCondition, tvConfidentiality, tvDiscountChip, tvRestorePurchases, tvRules);
    }
    // The id is turned into its full resource name for the message; for example, a missing tvRules
    // yields a message ending in the tvRules entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
