/*
 * Binds the item_create_timer_color layout, a FrameLayout root (exposed again as colorItem) that
 * wraps the ivColor ImageView. inflate creates the tree, and bind resolves ivColor by ID, throwing
 * with its resource name when the child is absent.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCreateTimerColorBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout colorItem;

  public final ImageView ivColor;

  private ItemCreateTimerColorBinding(FrameLayout rootView, FrameLayout colorItem,
      ImageView ivColor) {
    this.rootView = rootView;
    this.colorItem = colorItem;
    this.ivColor = ivColor;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCreateTimerColorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCreateTimerColorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the FrameLayout root; attachment, when
    // asked for, is done here with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_timer_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCreateTimerColorBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // colorItem and the root are the same object; the cast throws a ClassCastException if the
      // layout's outer element is not a FrameLayout.
      FrameLayout colorItem = (FrameLayout) rootView;

      id = R.id.ivColor;
      ImageView ivColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      return new ItemCreateTimerColorBinding((FrameLayout) rootView, colorItem, ivColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
