/*
 * Binds the fragment_timer_creation layout, whose root is a LinearLayout, to an object with one
 * public final field per required child view. bind checks 32 child IDs in a fixed order, casting
 * each to its field type, and calls the private constructor only when every one is found. A
 * missing ID ends the checks at once and raises a NullPointerException naming it, while a view of
 * the wrong class raises ClassCastException at its cast. Both inflate overloads end in bind, and
 * getRoot hands back the same LinearLayout that activityRoot holds.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimerCreationBinding implements ViewBinding {
  /**
   * getRoot returns this field with its LinearLayout type, so callers get the root without a cast.
   */
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView; bind takes it from the root rather than looking it
   * up.
   */
  public final LinearLayout activityRoot;

  public final Button btnReady;

  public final ConstraintLayout clTimerCreationContatiner;

  public final EditText etName;

  /**
   * A ConstraintLayout Group is a View subclass, so it is found by ID and null-checked the same
   * way as the visible views.
   */
  public final Group groupDelete;

  public final ImageView ivCommentBottomDivider;

  public final ImageView ivDelete;

  public final ImageView ivEditTimeBottomDivider;

  public final ImageView ivEditTimeTopDivider;

  public final ImageView ivGoalBottomDivider;

  public final ImageView ivGoalTopDivider;

  public final ImageView ivReminderBottomDivider;

  public final ImageView ivReminderTopDivider;

  public final RecyclerView rvColors;

  public final RecyclerView rvIcons;

  public final ScrollView svTimerCreation;

  public final SwitchMaterial switchComment;

  public final SwitchMaterial switchDailyGoal;

  public final SwitchMaterial switchEditTime;

  public final SwitchMaterial switchMood;

  public final SwitchMaterial switchReminder;

  /**
   * This field uses the AppCompat toolbar class, so the view at toolbarCreateTimer must be an
   * androidx.appcompat.widget.Toolbar; a framework Toolbar there makes the cast in bind throw
   * ClassCastException.
   */
  public final Toolbar toolbarCreateTimer;

  public final TimePicker tpDailyGoal;

  public final TimePicker tpReminder;

  public final TextView tvAll;

  public final TextView tvColors;

  public final TextView tvDelete;

  public final TextView tvIconPicker;

  public final TextView tvNameWarning;

  public final TextView tvReminderSubtitle;

  public final TextView tvTimerNameHeader;

  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind applies no cast and any view class at viewClickerDelete is
   * accepted.
   */
  public final View viewClickerDelete;

  /**
   * Private, so a binding exists only after bind has resolved every argument; parameters follow
   * the field order and each is stored in the field of the same name.
   */
  private FragmentTimerCreationBinding(LinearLayout rootView,
      LinearLayout activityRoot, Button btnReady, ConstraintLayout clTimerCreationContatiner,
      EditText etName, Group groupDelete, ImageView ivCommentBottomDivider,
      ImageView ivDelete, ImageView ivEditTimeBottomDivider,
      ImageView ivEditTimeTopDivider, ImageView ivGoalBottomDivider,
      ImageView ivGoalTopDivider, ImageView ivReminderBottomDivider,
      ImageView ivReminderTopDivider, RecyclerView rvColors, RecyclerView rvIcons,
      ScrollView svTimerCreation, SwitchMaterial switchComment,
      SwitchMaterial switchDailyGoal, SwitchMaterial switchEditTime,
      SwitchMaterial switchMood, SwitchMaterial switchReminder,
      Toolbar toolbarCreateTimer, TimePicker tpDailyGoal, TimePicker tpReminder,
      TextView tvAll, TextView tvColors, TextView tvDelete, TextView tvIconPicker,
      TextView tvNameWarning, TextView tvReminderSubtitle, TextView tvTimerNameHeader,
      TextView tvTitle, View viewClickerDelete) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnReady = btnReady;
    this.clTimerCreationContatiner = clTimerCreationContatiner;
    this.etName = etName;
    this.groupDelete = groupDelete;
    this.ivCommentBottomDivider = ivCommentBottomDivider;
    this.ivDelete = ivDelete;
    this.ivEditTimeBottomDivider = ivEditTimeBottomDivider;
    this.ivEditTimeTopDivider = ivEditTimeTopDivider;
    this.ivGoalBottomDivider = ivGoalBottomDivider;
    this.ivGoalTopDivider = ivGoalTopDivider;
    this.ivReminderBottomDivider = ivReminderBottomDivider;
    this.ivReminderTopDivider = ivReminderTopDivider;
    this.rvColors = rvColors;
    this.rvIcons = rvIcons;
    this.svTimerCreation = svTimerCreation;
    this.switchComment = switchComment;
    this.switchDailyGoal = switchDailyGoal;
    this.switchEditTime = switchEditTime;
    this.switchMood = switchMood;
    this.switchReminder = switchReminder;
    this.toolbarCreateTimer = toolbarCreateTimer;
    this.tpDailyGoal = tpDailyGoal;
    this.tpReminder = tpReminder;
    this.tvAll = tvAll;
    this.tvColors = tvColors;
    this.tvDelete = tvDelete;
    this.tvIconPicker = tvIconPicker;
    this.tvNameWarning = tvNameWarning;
    this.tvReminderSubtitle = tvReminderSubtitle;
    this.tvTimerNameHeader = tvTimerNameHeader;
    this.tvTitle = tvTitle;
    this.viewClickerDelete = viewClickerDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout parameters from a
   * container.
   */
  public static FragmentTimerCreationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTimerCreationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; with true it would return
    // parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_timer_creation, parent, false);
    if (attachToParent) {
      // Adds the inflated root to parent only when asked; parent must be non-null in that case or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so when a required ID is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view tree; its root must be a LinearLayout and it must contain
   * all 32 IDs looked up below.
   */
  public static FragmentTimerCreationBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so at any break it names the view just found null. For
    // example, if etName and tvTitle are both absent, the break at etName comes first and the
    // message names etName only.
    missingId: {
      // The root needs no lookup; this cast throws ClassCastException immediately when the layout
      // root is not a LinearLayout, before any child is checked.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.btnReady;
      Button btnReady = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      id = R.id.clTimerCreationContatiner;
      ConstraintLayout clTimerCreationContatiner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTimerCreationContatiner == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.groupDelete;
      Group groupDelete = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.ivCommentBottomDivider;
      ImageView ivCommentBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommentBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEditTimeBottomDivider;
      ImageView ivEditTimeBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditTimeBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivEditTimeTopDivider;
      ImageView ivEditTimeTopDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditTimeTopDivider == null) {
        break missingId;
      }

      id = R.id.ivGoalBottomDivider;
      ImageView ivGoalBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoalBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivGoalTopDivider;
      ImageView ivGoalTopDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoalTopDivider == null) {
        break missingId;
      }

      id = R.id.ivReminderBottomDivider;
      ImageView ivReminderBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReminderBottomDivider == null) {
        break missingId;
      }

      id = R.id.ivReminderTopDivider;
      ImageView ivReminderTopDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReminderTopDivider == null) {
        break missingId;
      }

      id = R.id.rvColors;
      RecyclerView rvColors = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.svTimerCreation;
      ScrollView svTimerCreation = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svTimerCreation == null) {
        break missingId;
      }

      // The five switch lookups require the Material Components SwitchMaterial class; a plain
      // framework Switch at these IDs throws ClassCastException at its cast.
      id = R.id.switchComment;
      SwitchMaterial switchComment = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.switchDailyGoal;
      SwitchMaterial switchDailyGoal = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchDailyGoal == null) {
        break missingId;
      }

      id = R.id.switchEditTime;
      SwitchMaterial switchEditTime = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchEditTime == null) {
        break missingId;
      }

      id = R.id.switchMood;
      SwitchMaterial switchMood = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchMood == null) {
        break missingId;
      }

      id = R.id.switchReminder;
      SwitchMaterial switchReminder = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.toolbarCreateTimer;
      Toolbar toolbarCreateTimer = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateTimer == null) {
        break missingId;
      }

      // Both time pickers are framework TimePicker views with separate IDs and checks, so if both
      // are absent only tpDailyGoal, looked up first, is reported.
      id = R.id.tpDailyGoal;
      TimePicker tpDailyGoal = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (tpDailyGoal == null) {
        break missingId;
      }

      id = R.id.tpReminder;
      TimePicker tpReminder = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (tpReminder == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvColors;
      TextView tvColors = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvIconPicker;
      TextView tvIconPicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPicker == null) {
        break missingId;
      }

      id = R.id.tvNameWarning;
      TextView tvNameWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameWarning == null) {
        break missingId;
      }

      id = R.id.tvReminderSubtitle;
      TextView tvReminderSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimerNameHeader;
      TextView tvTimerNameHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimerNameHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClickerDelete;
      View viewClickerDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewClickerDelete == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the root cast here repeats the one
      // made for activityRoot, so it cannot throw at this point.
      return new FragmentTimerCreationBinding((LinearLayout) rootView, activityRoot, btnReady,
          clTimerCreationContatiner, etName, groupDelete, ivCommentBottomDivider, ivDelete,
          ivEditTimeBottomDivider, ivEditTimeTopDivider, ivGoalBottomDivider, ivGoalTopDivider,
          ivReminderBottomDivider, ivReminderTopDivider, rvColors, rvIcons, svTimerCreation,
          switchComment, switchDailyGoal, switchEditTime, switchMood, switchReminder,
          toolbarCreateTimer, tpDailyGoal, tpReminder, tvAll, tvColors, tvDelete, tvIconPicker,
          tvNameWarning, tvReminderSubtitle, tvTimerNameHeader, tvTitle, viewClickerDelete);
    }
    // Turns the failing numeric ID into a name of the form package:id/entry; if these resources do
    // not know the ID, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in id/btnReady
    // when btnReady is the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
