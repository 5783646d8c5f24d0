/*
 * Binds the icon_item layout, whose RelativeLayout root is exposed twice, as the root and as
 * iconItem, next to the icon_selector ImageView found by ID. inflate builds the tree and delegates
 * to bind, which checks the single child and throws if it is absent.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout iconItem;

  public final ImageView iconSelector;

  private IconItemBinding(RelativeLayout rootView, RelativeLayout iconItem,
      ImageView iconSelector) {
    this.rootView = rootView;
    this.iconItem = iconItem;
    this.iconSelector = iconSelector;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IconItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the root manually so bind receives the layout root; a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconItemBinding bind(View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root is not looked up by ID, so it can never be the missing view; it is the same
      // object later passed as rootView.
      RelativeLayout iconItem = (RelativeLayout) rootView;

      id = R.id.icon_selector;
      ImageView iconSelector = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSelector == null) {
        break missingId;
      }

      return new IconItemBinding((RelativeLayout) rootView, iconItem, iconSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
