/*
 * Binds the dialog_apple_signin layout, a ConstraintLayout holding an OverlapProgressBar and a
 * WebView, to typed fields. Both inflate overloads pass their result to bind, which requires both
 * children and names the first absent one in a NullPointerException.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;
import com.beldevia.uicore.views.OverlapProgressBar;

public final class DialogAppleSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlapProgressBar pbApple;

  @NonNull
  public final WebView wvApple;

  private DialogAppleSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverlapProgressBar pbApple, @NonNull WebView wvApple) {
    this.rootView = rootView;
    this.pbApple = pbApple;
    this.wvApple = wvApple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppleSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppleSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apple_signin, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppleSigninBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pbApple is checked before wvApple, so when both are absent the error names pbApple.
      id = R.id.pbApple;
      OverlapProgressBar pbApple = ViewBindings.findChildViewById(rootView, id);
      if (pbApple == null) {
        break missingId;
      }

      id = R.id.wvApple;
      WebView wvApple = ViewBindings.findChildViewById(rootView, id);
      if (wvApple == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last and throws ClassCastException for any other root
      // type.
      return new DialogAppleSigninBinding((ConstraintLayout) rootView, pbApple, wvApple);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
