/*
 * Wraps one inflated item_edit_timeline row, a LinearLayout root, and exposes its 27 child views
 * as public final fields. Callers use inflate or bind: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by ID in a fixed order and passes them all to
 * the private constructor. Only bind creates an instance, and it returns only after every lookup
 * has succeeded, so each field of a returned binding is non-null. If the root lacks any of the
 * IDs, bind throws a NullPointerException that names the first one it did not find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.ticktime.phone.util.widget.MoodRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEditTimelineBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received and cast; getRoot hands back this same object.
   */
  private final LinearLayout rootView;

  public final MaterialButton btnSave;

  public final ConstraintLayout containerTimeline;

  public final CardView cvComment;

  public final CardView cvMood;

  public final EditText etEditComment;

  public final View frame;

  public final ImageButton ibCancel;

  public final ImageButton ibFirstTimeNext;

  public final ImageButton ibFirstTimePrev;

  public final ImageButton ibSecondTimeNext;

  public final ImageButton ibSecondTimePrev;

  public final ImageView ivAdd;

  public final ImageView ivAddFirst;

  public final ImageButton ivDelete;

  public final ImageView ivDropDownArrow;

  public final MoodRatingBar mrbEditRating;

  /**
   * A RecyclerView nested in the row; bind only finds it and sets no adapter or layout manager on
   * it.
   */
  public final RecyclerView rvTimers;

  public final TextView tvDiffTime;

  public final TextView tvEditTitle;

  public final TextView tvEndLabel;

  public final TextView tvFirstTime;

  public final TextView tvSecondTime;

  public final TextView tvStartLabel;

  public final TextView tvTimers;

  public final TextView tvTotalLabel;

  public final View viewLine;

  public final View viewLineTop;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments as given
   * without checks and relies on bind having rejected nulls.
   */
  private ItemEditTimelineBinding(LinearLayout rootView, MaterialButton btnSave,
      ConstraintLayout containerTimeline, CardView cvComment, CardView cvMood,
      EditText etEditComment, View frame, ImageButton ibCancel, ImageButton ibFirstTimeNext,
      ImageButton ibFirstTimePrev, ImageButton ibSecondTimeNext, ImageButton ibSecondTimePrev,
      ImageView ivAdd, ImageView ivAddFirst, ImageButton ivDelete, ImageView ivDropDownArrow,
      MoodRatingBar mrbEditRating, RecyclerView rvTimers, TextView tvDiffTime,
      TextView tvEditTitle, TextView tvEndLabel, TextView tvFirstTime, TextView tvSecondTime,
      TextView tvStartLabel, TextView tvTimers, TextView tvTotalLabel, View viewLine,
      View viewLineTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerTimeline = containerTimeline;
    this.cvComment = cvComment;
    this.cvMood = cvMood;
    this.etEditComment = etEditComment;
    this.frame = frame;
    this.ibCancel = ibCancel;
    this.ibFirstTimeNext = ibFirstTimeNext;
    this.ibFirstTimePrev = ibFirstTimePrev;
    this.ibSecondTimeNext = ibSecondTimeNext;
    this.ibSecondTimePrev = ibSecondTimePrev;
    this.ivAdd = ivAdd;
    this.ivAddFirst = ivAddFirst;
    this.ivDelete = ivDelete;
    this.ivDropDownArrow = ivDropDownArrow;
    this.mrbEditRating = mrbEditRating;
    this.rvTimers = rvTimers;
    this.tvDiffTime = tvDiffTime;
    this.tvEditTitle = tvEditTitle;
    this.tvEndLabel = tvEndLabel;
    this.tvFirstTime = tvFirstTime;
    this.tvSecondTime = tvSecondTime;
    this.tvStartLabel = tvStartLabel;
    this.tvTimers = tvTimers;
    this.tvTotalLabel = tvTotalLabel;
    this.viewLine = viewLine;
    this.viewLineTop = viewLineTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against, and the row is left unattached.
   */
  public static ItemEditTimelineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  public static ItemEditTimelineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so that the inflater returns the new root rather than parent, which is
    // what bind must receive; parent is still used to build the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_edit_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and casts it to its declared type; a view that has
   * the right ID but a different type throws ClassCastException at its cast, not the missing-ID
   * error.
   */
  public static ItemEditTimelineBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break leaves the block it still names the
    // view that came back null.
    int id;
    // Any break jumps past the return to the throw below; reaching the return means all 27 lookups
    // found a view.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if both btnSave and
      // cvMood are absent, the break happens here with id = R.id.btnSave, and only that ID is
      // reported.
      id = R.id.btnSave;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.containerTimeline;
      ConstraintLayout containerTimeline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerTimeline == null) {
        break missingId;
      }

      id = R.id.cvComment;
      CardView cvComment = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cvMood;
      CardView cvMood = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMood == null) {
        break missingId;
      }

      id = R.id.etEditComment;
      EditText etEditComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEditComment == null) {
        break missingId;
      }

      id = R.id.frame;
      // frame, viewLine and viewLineTop are kept as plain View with no cast, so any widget type
      // with these IDs satisfies them.
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ibCancel;
      ImageButton ibCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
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

      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddFirst;
      ImageView ivAddFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddFirst == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageButton ivDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDropDownArrow;
      ImageView ivDropDownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownArrow == null) {
        break missingId;
      }

      id = R.id.mrbEditRating;
      // MoodRatingBar is the app's own widget; the layout must declare that class or a subclass at
      // this ID, or this cast throws ClassCastException.
      MoodRatingBar mrbEditRating = (MoodRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (mrbEditRating == null) {
        break missingId;
      }

      id = R.id.rvTimers;
      RecyclerView rvTimers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimers == null) {
        break missingId;
      }

      id = R.id.tvDiffTime;
      TextView tvDiffTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTime == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      TextView tvEditTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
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

      id = R.id.tvTimers;
      TextView tvTimers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimers == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that has every ID
      // but is not a LinearLayout fails with ClassCastException instead of the missing-ID error.
      return new ItemEditTimelineBinding((LinearLayout) rootView, btnSave, containerTimeline,
          cvComment, cvMood, etEditComment, frame, ibCancel, ibFirstTimeNext, ibFirstTimePrev,
          ibSecondTimeNext, ibSecondTimePrev, ivAdd, ivAddFirst, ivDelete, ivDropDownArrow,
          mrbEditRating, rvTimers, tvDiffTime, tvEditTitle, tvEndLabel, tvFirstTime, tvSecondTime,
          tvStartLabel, tvTimers, tvTotalLabel, viewLine, viewLineTop);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
