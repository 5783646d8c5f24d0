/*
 * Binds the item_sync layout, whose only bound view is its LinearLayout root, also exposed as
 * btnSync. inflate builds it, adds it to the parent if asked, and calls bind. bind checks for null
 * and casts, without any child lookup.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.beldevia.ticktime.phone.R;

public final class ItemSyncBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root view.
   */
  public final LinearLayout btnSync;

  private ItemSyncBinding(LinearLayout rootView, LinearLayout btnSync) {
    this.rootView = rootView;
    this.btnSync = btnSync;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null root throws a NullPointerException with the message "rootView". A root that is not a
   * LinearLayout throws ClassCastException at the cast.
   */
  public static ItemSyncBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout btnSync = (LinearLayout) rootView;

    return new ItemSyncBinding((LinearLayout) rootView, btnSync);
  }

  public static ItemSyncBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSyncBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.item_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
