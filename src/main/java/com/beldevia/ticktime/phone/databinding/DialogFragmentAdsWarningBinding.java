/*
 * Binds the dialog_fragment_ads_warning layout, a ConstraintLayout holding two TextViews and two
 * MaterialCardViews, to typed fields. Both inflate overloads lead into bind, which finds the four
 * children in order. It either returns a complete binding or throws naming the first absent child.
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

import com.google.android.material.card.MaterialCardView;
import com.beldevia.ticktime.phone.R;

public final class DialogFragmentAdsWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types must match the layout's view classes; findChildViewById returns its result through
   * a generic type, so a mismatch surfaces as ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialCardView btCancel;

  @NonNull
  public final MaterialCardView btWatch;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentAdsWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btCancel, @NonNull MaterialCardView btWatch,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btWatch = btWatch;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAdsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAdsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; the explicit addView below needs it non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_ads_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAdsWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order btCancel, btWatch, tvBody, tvTitle decides which id the error names when several
      // are absent.
      id = R.id.btCancel;
      MaterialCardView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btWatch;
      MaterialCardView btWatch = ViewBindings.findChildViewById(rootView, id);
      if (btWatch == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentAdsWarningBinding((ConstraintLayout) rootView, btCancel, btWatch,
          tvBody, tvTitle);
    }
    // Reached only via break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
