/*
 * Binds the fragment_general layout to typed fields: a delete-account button, two SwitchCompat
 * toggles and a toolbar, all found by ID under a ConstraintLayout root. inflate creates the tree
 * and calls bind, which checks each child in turn and throws a NullPointerException naming the
 * first missing one. The root also appears as activityRoot, so it can be reached both through
 * getRoot and through a public field.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  /**
   * The two switches share a type and are told apart only by their IDs, switchNotifications and
   * switchUnusedTime; bind would not notice if the layout swapped those IDs.
   */
  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchUnusedTime;

  @NonNull
  public final Toolbar toolbarGeneral;

  private FragmentGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull MaterialButton btnDeleteAccount,
      @NonNull SwitchCompat switchNotifications, @NonNull SwitchCompat switchUnusedTime,
      @NonNull Toolbar toolbarGeneral) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnDeleteAccount = btnDeleteAccount;
    this.switchNotifications = switchNotifications;
    this.switchUnusedTime = switchUnusedTime;
    this.toolbarGeneral = toolbarGeneral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent with attachToParent false still lets the inflater size the root from the
   * parent's LayoutParams without adding it to the parent.
   */
  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // The first statement only casts the root, so id is first assigned by the btnDeleteAccount
    // lookup, before any break can happen.
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // looked up.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.btnDeleteAccount;
      MaterialButton btnDeleteAccount = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchCompat switchNotifications = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.switchUnusedTime;
      SwitchCompat switchUnusedTime = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchUnusedTime == null) {
        break missingId;
      }

      id = R.id.toolbarGeneral;
      Toolbar toolbarGeneral = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGeneral == null) {
        break missingId;
      }

      return new FragmentGeneralBinding((ConstraintLayout) rootView, activityRoot,
          btnDeleteAccount, switchNotifications, switchUnusedTime, toolbarGeneral);
    }
    // Reached only by a break, so id holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
