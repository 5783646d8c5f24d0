/*
 * Binds the item_statistic_info layout: a ConstraintLayout root with an image view and two text
 * views. inflate builds the tree, adds it to the parent if asked, and calls bind. bind resolves
 * the children by id below the root and exposes the root twice, as getRoot and as rootItem. A
 * missing child causes a NullPointerException naming its resource, and a root of the wrong type
 * causes a ClassCastException.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.ticktime.phone.R;

public final class ItemStatisticInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivEmotion;

  /**
   * The root view itself, obtained by cast in bind rather than by lookup.
   */
  public final ConstraintLayout rootItem;

  public final TextView tvLabel;

  public final TextView tvValue;

  private ItemStatisticInfoBinding(ConstraintLayout rootView, ImageView ivEmotion,
      ConstraintLayout rootItem, TextView tvLabel, TextView tvValue) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.rootItem = rootItem;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order of checks: ivEmotion, then the rootItem cast, then tvLabel and tvValue.
   */
  public static ItemStatisticInfoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivEmotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      // This cast runs between lookups. So with a non-ConstraintLayout root and a missing tvLabel,
      // the ClassCastException is thrown before the missing id is reported.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemStatisticInfoBinding((ConstraintLayout) rootView, ivEmotion, rootItem, tvLabel,
          tvValue);
    }
    // If only tvValue is absent, id was last set to R.id.tvValue, so that is the resource named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemStatisticInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStatisticInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes root the layout's ConstraintLayout, which bind relies on for its
    // casts.
    View root = inflater.inflate(R.layout.item_statistic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
