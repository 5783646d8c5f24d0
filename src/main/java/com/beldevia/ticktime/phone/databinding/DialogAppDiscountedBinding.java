/*
 * Binds the dialog_app_discounted layout, a LinearLayout holding two TextViews and an
 * AppCompatButton, to typed fields. The inflate overloads inflate the layout detached, add it to a
 * parent only on request, and then call bind. bind checks the three children in a fixed order and
 * throws on the first one it cannot find, so any returned binding has every field set.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class DialogAppDiscountedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitAlertMessage;

  @NonNull
  public final AppCompatButton exitAlertOkBtn;

  @NonNull
  public final TextView exitAlertTitle;

  private DialogAppDiscountedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exitAlertMessage, @NonNull AppCompatButton exitAlertOkBtn,
      @NonNull TextView exitAlertTitle) {
    this.rootView = rootView;
    this.exitAlertMessage = exitAlertMessage;
    this.exitAlertOkBtn = exitAlertOkBtn;
    this.exitAlertTitle = exitAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppDiscountedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppDiscountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that match that container;
    // attachToRoot stays false, so the explicit addView below is the only attach.
    View root = inflater.inflate(R.layout.dialog_app_discounted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppDiscountedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters for the error: exitAlertMessage, then exitAlertOkBtn, then
      // exitAlertTitle, and the first absent one is named.
      id = R.id.exitAlertMessage;
      TextView exitAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertMessage == null) {
        break missingId;
      }

      id = R.id.exitAlertOkBtn;
      AppCompatButton exitAlertOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertOkBtn == null) {
        break missingId;
      }

      id = R.id.exitAlertTitle;
      TextView exitAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitAlertTitle == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view error.
      return new DialogAppDiscountedBinding((LinearLayout) rootView, exitAlertMessage,
          exitAlertOkBtn, exitAlertTitle);
    }
    // Turns the stored id into its resource name, for example one ending in id/exitAlertTitle when
    // only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
