/*
 * Binds the item_onboarding layout, a FrameLayout root with a subscribe button, an image, a
 * LinearLayout container and two text views. inflate creates the tree, adds it to the parent if
 * asked, and passes the root to bind. bind resolves each child by id and builds the binding only
 * when all five are found. Otherwise it stops at the first gap and throws a NullPointerException
 * whose message carries that id's resource name.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

public final class ItemOnboardingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnSubscribe;

  public final ImageView ivContent;

  public final LinearLayout llContainer;

  public final TextView tvContent;

  public final TextView tvTitle;

  private ItemOnboardingBinding(FrameLayout rootView, MaterialButton btnSubscribe,
      ImageView ivContent, LinearLayout llContainer, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivContent = ivContent;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order btnSubscribe, ivContent, llContainer, tvContent, tvTitle, and the
   * first miss ends the block. For example, if ivContent and tvTitle are both absent, only
   * ivContent is reported, because id still holds R.id.ivContent when the break happens.
   */
  public static ItemOnboardingBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOnboardingBinding((FrameLayout) rootView, btnSubscribe, ivContent, llContainer,
          tvContent, tvTitle);
    }
    // getResourceName resolves the numeric id through the root's Resources into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root's own layout_ attributes get no parent to build parameters from, and
   * nothing is attached.
   */
  public static ItemOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the inflated root as the return value. Attaching, if requested,
    // happens in the explicit addView below.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
