/*
 * Binds the subscription screen's layout. inflate builds R.layout.fragment_subscription, and bind
 * collects eleven children under its ConstraintLayout root: five plain buttons, an image button,
 * an image view, three text views and a toolbar. bind stops at the first absent view and throws
 * NullPointerException naming it, so it never returns a partly filled binding.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubscriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityRoot;

  public final Button btnCondition;

  public final Button btnForever;

  public final Button btnMonth;

  public final Button btnPolitics;

  public final ImageButton btnSubClose;

  public final Button btnYear;

  public final ImageView imageView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  /**
   * This is the platform android.widget.Toolbar, not the AppCompat one, so the layout's
   * toolbar_subscription element must be that class or the cast in bind throws ClassCastException.
   */
  public final Toolbar toolbarSubscription;

  /**
   * Called only from bind once every lookup is non-null; activityRoot and rootView are the same
   * view.
   */
  private FragmentSubscriptionBinding(ConstraintLayout rootView,
      ConstraintLayout activityRoot, Button btnCondition, Button btnForever,
      Button btnMonth, Button btnPolitics, ImageButton btnSubClose,
      Button btnYear, ImageView imageView3, TextView textView4, TextView textView5,
      TextView textView6, Toolbar toolbarSubscription) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnCondition = btnCondition;
    this.btnForever = btnForever;
    this.btnMonth = btnMonth;
    this.btnPolitics = btnPolitics;
    this.btnSubClose = btnSubClose;
    this.btnYear = btnYear;
    this.imageView3 = imageView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbarSubscription = toolbarSubscription;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own top view; attaching afterward by
    // hand keeps that view, not the parent, as bind's input.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSubscriptionBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root cast comes before the lookups, so a wrong root type fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // Layout ids here use underscores, so error messages show names such as btn_condition, not
      // the camel-case field names.
      id = R.id.btn_condition;
      Button btnCondition = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCondition == null) {
        break missingId;
      }

      id = R.id.btn_forever;
      Button btnForever = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnForever == null) {
        break missingId;
      }

      id = R.id.btn_month;
      Button btnMonth = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_politics;
      Button btnPolitics = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPolitics == null) {
        break missingId;
      }

      // btn_sub_close is looked up as an ImageButton, unlike the other btn_ ids, which are plain
      // Buttons.
      id = R.id.btn_sub_close;
      ImageButton btnSubClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubClose == null) {
        break missingId;
      }

      id = R.id.btn_year;
      Button btnYear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar_subscription;
      Toolbar toolbarSubscription = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscription == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, activityRoot, btnCondition,
          btnForever, btnMonth, btnPolitics, btnSubClose, btnYear, imageView3, textView4, textView5,
          textView6, toolbarSubscription);
    }
    // id still holds the first failing lookup: if btn_month is absent, btn_condition and
    // btn_forever were found, so the message names btn_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
