/*
 * Binds the item_rate layout, whose ConstraintLayout root holds a send button, a comment card with
 * its text field, a close button, an animation view, a rating bar and three text views. inflate
 * builds the tree, adds it to the parent if asked, and passes the root to bind. bind looks up nine
 * children by id in a fixed order. If one is missing, it throws a NullPointerException naming that
 * resource. rootRate is not looked up: it is the root view itself, so getRoot and rootRate refer
 * to the same object.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.willy.ratingbar.BaseRatingBar;

public final class ItemRateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnRateSend;

  public final CardView cvRateComment;

  public final EditText etRateComment;

  public final ImageButton ibRateClose;

  public final LottieAnimationView lavAnim;

  public final BaseRatingBar rbRate;

  /**
   * The root view itself, set by a cast in bind, not a separate child.
   */
  public final ConstraintLayout rootRate;

  public final TextView tvRateLabel;

  public final TextView tvRateSubLabel;

  public final TextView tvRateThx;

  private ItemRateBinding(ConstraintLayout rootView, MaterialButton btnRateSend,
      CardView cvRateComment, EditText etRateComment, ImageButton ibRateClose,
      LottieAnimationView lavAnim, BaseRatingBar rbRate, ConstraintLayout rootRate,
      TextView tvRateLabel, TextView tvRateSubLabel, TextView tvRateThx) {
    this.rootView = rootView;
    this.btnRateSend = btnRateSend;
    this.cvRateComment = cvRateComment;
    this.etRateComment = etRateComment;
    this.ibRateClose = ibRateClose;
    this.lavAnim = lavAnim;
    this.rbRate = rbRate;
    this.rootRate = rootRate;
    this.tvRateLabel = tvRateLabel;
    this.tvRateSubLabel = tvRateSubLabel;
    this.tvRateThx = tvRateThx;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order btnRateSend, cvRateComment, etRateComment, ibRateClose, lavAnim,
   * rbRate, tvRateLabel, tvRateSubLabel, tvRateThx. Each assigns id before searching, so a break
   * leaves id naming exactly the view that failed.
   */
  public static ItemRateBinding bind(View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnRateSend;
      MaterialButton btnRateSend = ViewBindings.findChildViewById(rootView, id);
      if (btnRateSend == null) {
        break missingId;
      }

      id = R.id.cvRateComment;
      CardView cvRateComment = ViewBindings.findChildViewById(rootView, id);
      if (cvRateComment == null) {
        break missingId;
      }

      id = R.id.etRateComment;
      EditText etRateComment = ViewBindings.findChildViewById(rootView, id);
      if (etRateComment == null) {
        break missingId;
      }

      id = R.id.ibRateClose;
      ImageButton ibRateClose = ViewBindings.findChildViewById(rootView, id);
      if (ibRateClose == null) {
        break missingId;
      }

      id = R.id.lavAnim;
      LottieAnimationView lavAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim == null) {
        break missingId;
      }

      id = R.id.rbRate;
      BaseRatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      // This cast runs after rbRate is found but before the text view lookups. A root that is not
      // a ConstraintLayout therefore throws ClassCastException here, even if a later text view is
      // missing. The child lookups search below the root, so the root has to be taken by cast
      // instead.
      ConstraintLayout rootRate = (ConstraintLayout) rootView;

      id = R.id.tvRateLabel;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      id = R.id.tvRateSubLabel;
      TextView tvRateSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSubLabel == null) {
        break missingId;
      }

      id = R.id.tvRateThx;
      TextView tvRateThx = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThx == null) {
        break missingId;
      }

      return new ItemRateBinding((ConstraintLayout) rootView, btnRateSend, cvRateComment,
          etRateComment, ibRateClose, lavAnim, rbRate, rootRate, tvRateLabel, tvRateSubLabel,
          tvRateThx);
    }
    // id always holds the last id assigned before the break. For example, when tvRateThx alone is
    // missing, the message names R.id.tvRateThx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemRateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, so bind receives
    // the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.item_rate, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
