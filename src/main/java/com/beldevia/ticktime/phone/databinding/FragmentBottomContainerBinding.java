/*
 * Binds the fragment_bottom_container layout, whose FrameLayout root has a FragmentContainerView
 * among its children. inflate builds the layout and passes it to bind. bind finds that one child
 * or throws a NullPointerException naming it.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomContainerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView bottomSheetContainer;

  public final FrameLayout rootFocusDialog;

  private FragmentBottomContainerBinding(FrameLayout rootView,
      FragmentContainerView bottomSheetContainer, FrameLayout rootFocusDialog) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.rootFocusDialog = rootFocusDialog;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBottomContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters during inflation. Attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomContainerBinding bind(View rootView) {
    // With a single required child there is no labeled block. id is set before the lookup so the
    // error path can name it.
    int id = R.id.bottomSheetContainer;
    FragmentContainerView bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
    if (bottomSheetContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast once and used both as the binding's root and as rootFocusDialog, so
    // getRoot() and rootFocusDialog are the same view. A root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout rootFocusDialog = (FrameLayout) rootView;
    return new FragmentBottomContainerBinding(rootFocusDialog, bottomSheetContainer, rootFocusDialog);
  }
}
