/*
 * Binds the layout_premium_panel_buttons layout, a LinearLayoutCompat root holding eight
 * MaterialButtons and the tvRules text view. bind resolves the nine children one by one in field
 * order and returns a binding only when all are found. The first absent id ends the search and is
 * reported by name in a NullPointerException. Both inflate overloads inflate the layout,
 * optionally attach it to a parent and then call bind, so callers get the same checks whichever
 * entry point they use.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

public final class LayoutPremiumPanelButtonsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, while the children are public final fields
   * fixed once by the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btAnnually;

  @NonNull
  public final MaterialButton btCondition;

  @NonNull
  public final MaterialButton btConfidentiality;

  @NonNull
  public final MaterialButton btFeatureSync;

  @NonNull
  public final MaterialButton btMonthly;

  @NonNull
  public final MaterialButton btPro;

  @NonNull
  public final MaterialButton btRestorePurchases;

  @NonNull
  public final MaterialButton btTariffs;

  @NonNull
  public final TextView tvRules;

  private LayoutPremiumPanelButtonsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btAnnually, @NonNull MaterialButton btCondition,
      @NonNull MaterialButton btConfidentiality, @NonNull MaterialButton btFeatureSync,
      @NonNull MaterialButton btMonthly, @NonNull MaterialButton btPro,
      @NonNull MaterialButton btRestorePurchases, @NonNull MaterialButton btTariffs,
      @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btAnnually = btAnnually;
    this.btCondition = btCondition;
    this.btConfidentiality = btConfidentiality;
    this.btFeatureSync = btFeatureSync;
    this.btMonthly = btMonthly;
    this.btPro = btPro;
    this.btRestorePurchases = btRestorePurchases;
    this.btTariffs = btTariffs;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumPanelButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumPanelButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The root is added afterwards, so parent must be
    // non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_premium_panel_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumPanelButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either yields its view or sets id and breaks out of this block. A layout
    // lacking both btMonthly and btPro reports btMonthly, since it is checked first.
    missingId: {
      // findChildViewById returns the view typed as the target variable. An id that resolves to a
      // non-button view would fail with ClassCastException at this assignment rather than at the
      // null check.
      MaterialButton btAnnually = ViewBindings.findChildViewById(rootView, R.id.btAnnually);
      if (btAnnually == null) {
        id = R.id.btAnnually;
        break missingId;
      }

      MaterialButton btCondition = ViewBindings.findChildViewById(rootView, R.id.btCondition);
      if (btCondition == null) {
        id = R.id.btCondition;
        break missingId;
      }

      MaterialButton btConfidentiality = ViewBindings.findChildViewById(rootView,
          R.id.btConfidentiality);
      if (btConfidentiality == null) {
        id = R.id.btConfidentiality;
        break missingId;
      }

      MaterialButton btFeatureSync = ViewBindings.findChildViewById(rootView, R.id.btFeatureSync);
      if (btFeatureSync == null) {
        id = R.id.btFeatureSync;
        break missingId;
      }

      MaterialButton btMonthly = ViewBindings.findChildViewById(rootView, R.id.btMonthly);
      if (btMonthly == null) {
        id = R.id.btMonthly;
        break missingId;
      }

      MaterialButton btPro = ViewBindings.findChildViewById(rootView, R.id.btPro);
      if (btPro == null) {
        id = R.id.btPro;
        break missingId;
      }

      MaterialButton btRestorePurchases = ViewBindings.findChildViewById(rootView,
          R.id.btRestorePurchases);
      if (btRestorePurchases == null) {
        id = R.id.btRestorePurchases;
        break missingId;
      }

      MaterialButton btTariffs = ViewBindings.findChildViewById(rootView, R.id.btTariffs);
      if (btTariffs == null) {
        id = R.id.btTariffs;
        break missingId;
      }

      TextView tvRules = ViewBindings.findChildViewById(rootView, R.id.tvRules);
      if (tvRules == null) {
        id = R.id.tvRules;
        break missingId;
      }

      // Reached only once all nine lookups succeed; the root is cast to LinearLayoutCompat here.
      return new LayoutPremiumPanelButtonsBinding((LinearLayoutCompat) rootView, btAnnually,
          btCondition, btConfidentiality, btFeatureSync, btMonthly, btPro, btRestorePurchases,
          btTariffs, tvRules);
    }
    // getResourceName expands the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
