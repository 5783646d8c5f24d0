/*
 * Holds typed references to the views of the comment screen layout, whose root is a FrameLayout.
 * Either inflate overload creates R.layout.fragment_comment and hands the root to bind. bind looks
 * up each required child by id in a fixed order and passes all of them to the private constructor.
 * If a child is absent, bind throws a NullPointerException naming the first missing id, so an
 * instance that exists never holds a null view. Callers reach the views through the public final
 * fields and the root through getRoot().
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import io.github.florent37.shapeofview.shapes.RoundRectView;
import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.ticktime.phone.util.widget.MoodRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the root view
 * through getRoot().
 */
public final class FragmentCommentBinding implements ViewBinding {
  /**
   * The root passed into bind; rootComment is the same FrameLayout object, so the two fields are
   * interchangeable.
   */
  private final FrameLayout rootView;

  public final ImageButton btnCommentErase;

  public final MaterialButton btnSave;

  public final CardView cardComment;

  public final ConstraintLayout cvTimer;

  public final RoundRectView cvTimerShape;

  public final EditText etEditComment;

  public final Group groupDuration;

  public final Group groupEditTime;

  public final Group groupTime;

  public final ImageButton ibFirstTimeNext;

  public final ImageButton ibFirstTimePrev;

  public final ImageButton ibSecondTimeNext;

  public final ImageButton ibSecondTimePrev;

  public final ImageView ivIcon;

  public final ImageView ivStroke;

  public final MoodRatingBar mrbRating;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  public final FrameLayout rootComment;

  public final NestedScrollView scroll;

  public final TextView tvDiffTime;

  public final TextView tvEndLabel;

  public final TextView tvFirstTime;

  public final TextView tvName;

  public final TextView tvSecondTime;

  public final TextView tvStartLabel;

  public final TextView tvTitle;

  public final TextView tvTotalLabel;

  public final View viewComment;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once to a
   * found view and never reassigned.
   */
  private FragmentCommentBinding(FrameLayout rootView, ImageButton btnCommentErase,
      MaterialButton btnSave, CardView cardComment, ConstraintLayout cvTimer,
      RoundRectView cvTimerShape, EditText etEditComment, Group groupDuration, Group groupEditTime,
      Group groupTime, ImageButton ibFirstTimeNext, ImageButton ibFirstTimePrev,
      ImageButton ibSecondTimeNext, ImageButton ibSecondTimePrev, ImageView ivIcon,
      ImageView ivStroke, MoodRatingBar mrbRating, FrameLayout rootComment, NestedScrollView scroll,
      TextView tvDiffTime, TextView tvEndLabel, TextView tvFirstTime, TextView tvName,
      TextView tvSecondTime, TextView tvStartLabel, TextView tvTitle, TextView tvTotalLabel,
      View viewComment) {
    this.rootView = rootView;
    this.btnCommentErase = btnCommentErase;
    this.btnSave = btnSave;
    this.cardComment = cardComment;
    this.cvTimer = cvTimer;
    this.cvTimerShape = cvTimerShape;
    this.etEditComment = etEditComment;
    this.groupDuration = groupDuration;
    this.groupEditTime = groupEditTime;
    this.groupTime = groupTime;
    this.ibFirstTimeNext = ibFirstTimeNext;
    this.ibFirstTimePrev = ibFirstTimePrev;
    this.ibSecondTimeNext = ibSecondTimeNext;
    this.ibSecondTimePrev = ibSecondTimePrev;
    this.ivIcon = ivIcon;
    this.ivStroke = ivStroke;
    this.mrbRating = mrbRating;
    this.rootComment = rootComment;
    this.scroll = scroll;
    this.tvDiffTime = tvDiffTime;
    this.tvEndLabel = tvEndLabel;
    this.tvFirstTime = tvFirstTime;
    this.tvName = tvName;
    this.tvSecondTime = tvSecondTime;
    this.tvStartLabel = tvStartLabel;
    this.tvTitle = tvTitle;
    this.tvTotalLabel = tvTotalLabel;
    this.viewComment = viewComment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes are not applied and the view comes back unattached.
   */
  public static FragmentCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns this layout's root itself,
    // not the parent; the parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    // Attaches by hand afterwards; passing true needs a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so both paths apply the same id checks.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere; rootView must be a FrameLayout, or the casts
   * below throw ClassCastException.
   */
  public static FragmentCommentBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that
    // failed. For example, if btnSave is missing, id equals R.id.btnSave and no later view is
    // looked up, even if others are absent too.
    missingId: {
      id = R.id.btnCommentErase;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. A match of the wrong view class makes the cast throw
      // ClassCastException before the null check is reached.
      ImageButton btnCommentErase = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCommentErase == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardComment;
      CardView cardComment = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardComment == null) {
        break missingId;
      }

      id = R.id.cvTimer;
      ConstraintLayout cvTimer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvTimer == null) {
        break missingId;
      }

      id = R.id.cvTimerShape;
      RoundRectView cvTimerShape = (RoundRectView) ViewBindings.findChildViewById(rootView, id);
      if (cvTimerShape == null) {
        break missingId;
      }

      id = R.id.etEditComment;
      EditText etEditComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditComment == null) {
        break missingId;
      }

      id = R.id.groupDuration;
      Group groupDuration = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.groupEditTime;
      Group groupEditTime = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEditTime == null) {
        break missingId;
      }

      id = R.id.groupTime;
      Group groupTime = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.ibFirstTimeNext;
      ImageButton ibFirstTimeNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibFirstTimeNext == null) {
        break missingId;
      }

      id = R.id.ibFirstTimePrev;
      ImageButton ibFirstTimePrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibFirstTimePrev == null) {
        break missingId;
      }

      id = R.id.ibSecondTimeNext;
      ImageButton ibSecondTimeNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibSecondTimeNext == null) {
        break missingId;
      }

      id = R.id.ibSecondTimePrev;
      ImageButton ibSecondTimePrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibSecondTimePrev == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivStroke;
      ImageView ivStroke = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.mrbRating;
      MoodRatingBar mrbRating = (MoodRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (mrbRating == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so this step has no null check and
      // cannot end the block.
      FrameLayout rootComment = (FrameLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvDiffTime;
      TextView tvDiffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTime == null) {
        break missingId;
      }

      id = R.id.tvEndLabel;
      TextView tvEndLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstTime;
      TextView tvFirstTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSecondTime;
      TextView tvSecondTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id.tvStartLabel;
      TextView tvStartLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.viewComment;
      // Kept as a plain View with no cast, so any view class with this id is accepted.
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as rootComment.
      return new FragmentCommentBinding((FrameLayout) rootView, btnCommentErase, btnSave, cardComment,
          cvTimer, cvTimerShape, etEditComment, groupDuration, groupEditTime, groupTime,
          ibFirstTimeNext, ibFirstTimePrev, ibSecondTimeNext, ibSecondTimePrev, ivIcon, ivStroke,
          mrbRating, rootComment, scroll, tvDiffTime, tvEndLabel, tvFirstTime, tvName, tvSecondTime,
          tvStartLabel, tvTitle, tvTotalLabel, viewComment);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name; for example, a missing btnSave yields a name ending
    // in id/btnSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
