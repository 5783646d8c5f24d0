/*
 * Binds the fragmenet_focus_finish layout, whose root is a FrameLayout, to typed fields. The
 * fields cover a save button, two card views, a comment EditText, two image views, a MoodRatingBar
 * and a name TextView. inflate creates the layout and delegates to bind. bind checks each required
 * child in a fixed order and throws a NullPointerException naming the first missing one. rootMood
 * is filled from the root itself, so it and getRoot() refer to the same FrameLayout.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.ticktime.phone.util.widget.MoodRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmenetFocusFinishBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialButton btnFocusSave;

  public final CardView cvComment;

  public final CardView cvMood;

  public final EditText etFocusComment;

  public final ImageView ivFocusClose;

  public final ImageView ivFocusIcon;

  /**
   * App widget from util.widget. Its lookup result is assigned to this type, so a view with that
   * id of another class fails with ClassCastException at the assignment in bind.
   */
  public final MoodRatingBar mrbFocusRating;

  public final FrameLayout rootMood;

  public final TextView tvFocusName;

  private FragmenetFocusFinishBinding(FrameLayout rootView, MaterialButton btnFocusSave,
      CardView cvComment, CardView cvMood, EditText etFocusComment, ImageView ivFocusClose,
      ImageView ivFocusIcon, MoodRatingBar mrbFocusRating, FrameLayout rootMood,
      TextView tvFocusName) {
    this.rootView = rootView;
    this.btnFocusSave = btnFocusSave;
    this.cvComment = cvComment;
    this.cvMood = cvMood;
    this.etFocusComment = etFocusComment;
    this.ivFocusClose = ivFocusClose;
    this.ivFocusIcon = ivFocusIcon;
    this.mrbFocusRating = mrbFocusRating;
    this.rootMood = rootMood;
    this.tvFocusName = tvFocusName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  public static FragmenetFocusFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmenetFocusFinishBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so inflation can use it for the root's layout parameters. Attaching
    // happens below and only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragmenet_focus_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmenetFocusFinishBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id holding the id that failed. The block
    // otherwise ends in a return, so the lines after it run only on a missing view.
    missingId: {
      id = R.id.btnFocusSave;
      MaterialButton btnFocusSave = ViewBindings.findChildViewById(rootView, id);
      if (btnFocusSave == null) {
        break missingId;
      }

      id = R.id.cvComment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cvMood;
      CardView cvMood = ViewBindings.findChildViewById(rootView, id);
      if (cvMood == null) {
        break missingId;
      }

      id = R.id.etFocusComment;
      EditText etFocusComment = ViewBindings.findChildViewById(rootView, id);
      if (etFocusComment == null) {
        break missingId;
      }

      id = R.id.ivFocusClose;
      ImageView ivFocusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusClose == null) {
        break missingId;
      }

      id = R.id.ivFocusIcon;
      ImageView ivFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusIcon == null) {
        break missingId;
      }

      id = R.id.mrbFocusRating;
      MoodRatingBar mrbFocusRating = ViewBindings.findChildViewById(rootView, id);
      if (mrbFocusRating == null) {
        break missingId;
      }

      // rootMood is the root cast to FrameLayout rather than a searched child, so this step sets
      // no id and cannot trigger a break.
      FrameLayout rootMood = (FrameLayout) rootView;

      id = R.id.tvFocusName;
      TextView tvFocusName = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusName == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root returned by getRoot() and once as the
      // public rootMood field.
      return new FragmenetFocusFinishBinding((FrameLayout) rootView, btnFocusSave, cvComment, cvMood, etFocusComment, ivFocusClose, ivFocusIcon, mrbFocusRating, rootMood, tvFocusName);
    }
    // Reports the resource name of the id that caused the break, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
