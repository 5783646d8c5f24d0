/*
 * Binds the dropdown options dialog: a ConstraintLayout root that holds a card, a RecyclerView for
 * the options and a bottom anchor view. inflate builds the view tree and passes it to bind, which
 * requires all three children and stores each in a final field. The first absent child, in the
 * order anchor, card, list, is named in a NullPointerException.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDropdownOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed only as View, so only base View methods are reachable through it.
   */
  @NonNull
  public final View anchorBottom;

  @NonNull
  public final MaterialCardView cardDialog;

  @NonNull
  public final RecyclerView rvOptions;

  private DialogDropdownOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorBottom, @NonNull MaterialCardView cardDialog,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.anchorBottom = anchorBottom;
    this.cardDialog = cardDialog;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropdownOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropdownOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the root when asked, and
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.dialog_dropdown_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropdownOptionsBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out to the exception below.
    int id;
    missingId: {
      // Unlike layouts that reuse the root as a field, all three fields here come from lookups
      // beneath the root.
      id = R.id.anchorBottom;
      View anchorBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorBottom == null) {
        break missingId;
      }

      id = R.id.cardDialog;
      MaterialCardView cardDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardDialog == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type surfaces as
      // ClassCastException only when all three children are present.
      return new DialogDropdownOptionsBinding((ConstraintLayout) rootView, anchorBottom, cardDialog,
          rvOptions);
    }
    // This is reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
