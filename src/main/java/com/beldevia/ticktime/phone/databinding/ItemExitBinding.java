/*
 * Binds the item_exit layout, whose root LinearLayout is itself the only exposed view: btnExit and
 * the root returned by getRoot are the same object. inflate builds the tree and passes its root to
 * bind, which does no child lookups and so cannot report a missing ID.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;

public final class ItemExitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnExit;

  private ItemExitBinding(LinearLayout rootView, LinearLayout btnExit) {
    this.rootView = rootView;
    this.btnExit = btnExit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemExitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemExitBinding bind(View rootView) {
    // This layout needs no child lookup, so this null check is the only guard before the casts; a
    // root that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout btnExit = (LinearLayout) rootView;

    return new ItemExitBinding((LinearLayout) rootView, btnExit);
  }
}
