/*
 * Wraps the item_music layout: a RelativeLayout root holding one image view, ivMusicIcon. inflate
 * builds the tree, adds it to the parent if asked, and hands the root to bind. bind finds the icon
 * by id below the root and returns a binding with both fields set, or throws a
 * NullPointerException naming the missing resource.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemMusicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivMusicIcon;

  private ItemMusicBinding(RelativeLayout rootView, ImageView ivMusicIcon) {
    this.rootView = rootView;
    this.ivMusicIcon = ivMusicIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is only one required child, so whenever the throw is reached, id is R.id.ivMusicIcon.
   */
  public static ItemMusicBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivMusicIcon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMusicBinding((RelativeLayout) rootView, ivMusicIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemMusicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself; attaching, if wanted, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
