/*
 * Maps the views of the fragment_timer_edit layout onto typed, final fields, so callers reach each
 * widget without repeated lookups. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up every
 * required child by id, casts it to its declared widget type and hands the results to the private
 * constructor. A lookup that returns null stops the search and becomes a NullPointerException
 * naming the missing id, so a binding that is returned never holds a null view. The object keeps
 * no state besides these references.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per bound view; instances come only from bind, since the constructor is
 * private.
 */
public final class FragmentTimerEditBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final Button btnReady;

  @NonNull
  public final RecyclerView colorsRecycler;

  @NonNull
  public final RelativeLayout daysLayout;

  @NonNull
  public final RecyclerView daysRecyclerView;

  @NonNull
  public final FrameLayout frameLayoutGoal;

  @NonNull
  public final FrameLayout frameLayoutNotification;

  @NonNull
  public final TextView goalDaysTitle;

  @NonNull
  public final TimePicker goalPicker;

  @NonNull
  public final RelativeLayout goalPickerLayout;

  @NonNull
  public final RelativeLayout goalRelativeLayout;

  @NonNull
  public final Switch goalSwitcher;

  @NonNull
  public final TextView iconColorPickerText;

  @NonNull
  public final RecyclerView iconRecycler;

  @NonNull
  public final TextView notificationInterval;

  @NonNull
  public final Switch notificationsSwitcher;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout timePickerLayout;

  @NonNull
  public final TextView timerName;

  @NonNull
  public final EditText timerNameEditor;

  @NonNull
  public final TimePicker timerPicker;

  @NonNull
  public final Toolbar toolbarEditTimer;

  /**
   * The cast in bind requires the view with id trash_button to be a ConstraintLayout; any other
   * class fails there with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout trashButton;

  @NonNull
  public final TextView tvIconPicker;

  /**
   * Only stores the references; bind has already null-checked every argument, so no validation is
   * repeated here.
   */
  private FragmentTimerEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull Button btnReady,
      @NonNull RecyclerView colorsRecycler, @NonNull RelativeLayout daysLayout,
      @NonNull RecyclerView daysRecyclerView, @NonNull FrameLayout frameLayoutGoal,
      @NonNull FrameLayout frameLayoutNotification, @NonNull TextView goalDaysTitle,
      @NonNull TimePicker goalPicker, @NonNull RelativeLayout goalPickerLayout,
      @NonNull RelativeLayout goalRelativeLayout, @NonNull Switch goalSwitcher,
      @NonNull TextView iconColorPickerText, @NonNull RecyclerView iconRecycler,
      @NonNull TextView notificationInterval, @NonNull Switch notificationsSwitcher,
      @NonNull RelativeLayout relativeLayout, @NonNull ScrollView scrollView2,
      @NonNull TextView textView, @NonNull RelativeLayout timePickerLayout,
      @NonNull TextView timerName, @NonNull EditText timerNameEditor,
      @NonNull TimePicker timerPicker, @NonNull Toolbar toolbarEditTimer,
      @NonNull ConstraintLayout trashButton, @NonNull TextView tvIconPicker) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnReady = btnReady;
    this.colorsRecycler = colorsRecycler;
    this.daysLayout = daysLayout;
    this.daysRecyclerView = daysRecyclerView;
    this.frameLayoutGoal = frameLayoutGoal;
    this.frameLayoutNotification = frameLayoutNotification;
    this.goalDaysTitle = goalDaysTitle;
    this.goalPicker = goalPicker;
    this.goalPickerLayout = goalPickerLayout;
    this.goalRelativeLayout = goalRelativeLayout;
    this.goalSwitcher = goalSwitcher;
    this.iconColorPickerText = iconColorPickerText;
    this.iconRecycler = iconRecycler;
    this.notificationInterval = notificationInterval;
    this.notificationsSwitcher = notificationsSwitcher;
    this.relativeLayout = relativeLayout;
    this.scrollView2 = scrollView2;
    this.textView = textView;
    this.timePickerLayout = timePickerLayout;
    this.timerName = timerName;
    this.timerNameEditor = timerNameEditor;
    this.timerPicker = timerPicker;
    this.toolbarEditTimer = toolbarEditTimer;
    this.trashButton = trashButton;
    this.tvIconPicker = tvIconPicker;
  }

  /**
   * Narrowed from the View that the interface declares to ConstraintLayout, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTimerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentTimerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below lets the parent supply layout parameters during inflation,
    // while inflate still returns the layout root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.fragment_timer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and that contains every required id
   * below the root; the first id found missing, in the order of the lookups, is the one reported.
   */
  @NonNull
  public static FragmentTimerEditBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds exactly the id whose lookup
    // failed.
    int id;
    // Labelled block: break missingId jumps past the return to the error path, so reaching the
    // return means every lookup succeeded.
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException at
      // once and never reaches the missing-id message.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;
      id = R.id.btnReady;
      // Each result is cast without a check; a view present under the id but of another class
      // raises ClassCastException, not the missing-view exception.
      Button btnReady = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReady == null) {
        break missingId;
      }

      // Example: if btnReady is found but colors_recycler is absent, id stays
      // R.id.colors_recycler, the break fires here and the later ids are never searched.
      id = R.id.colors_recycler;
      RecyclerView colorsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (colorsRecycler == null) {
        break missingId;
      }

      id = R.id.days_layout;
      RelativeLayout daysLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.daysRecyclerView;
      RecyclerView daysRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (daysRecyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutGoal;
      FrameLayout frameLayoutGoal = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutGoal == null) {
        break missingId;
      }

      id = R.id.frameLayoutNotification;
      FrameLayout frameLayoutNotification = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNotification == null) {
        break missingId;
      }

      id = R.id.goal_days_title;
      TextView goalDaysTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goalDaysTitle == null) {
        break missingId;
      }

      id = R.id.goalPicker;
      TimePicker goalPicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (goalPicker == null) {
        break missingId;
      }

      id = R.id.goalPickerLayout;
      RelativeLayout goalPickerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalPickerLayout == null) {
        break missingId;
      }

      id = R.id.goalRelativeLayout;
      RelativeLayout goalRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalRelativeLayout == null) {
        break missingId;
      }

      id = R.id.goalSwitcher;
      Switch goalSwitcher = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (goalSwitcher == null) {
        break missingId;
      }

      id = R.id.icon_color_picker_text;
      TextView iconColorPickerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconColorPickerText == null) {
        break missingId;
      }

      id = R.id.icon_recycler;
      RecyclerView iconRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (iconRecycler == null) {
        break missingId;
      }

      id = R.id.notificationInterval;
      TextView notificationInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationInterval == null) {
        break missingId;
      }

      id = R.id.notifications_switcher;
      Switch notificationsSwitcher = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitcher == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time_picker_layout;
      RelativeLayout timePickerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.timer_name;
      TextView timerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerName == null) {
        break missingId;
      }

      id = R.id.timerNameEditor;
      EditText timerNameEditor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (timerNameEditor == null) {
        break missingId;
      }

      id = R.id.timer_picker;
      TimePicker timerPicker = (TimePicker) ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      id = R.id.toolbarEditTimer;
      Toolbar toolbarEditTimer = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditTimer == null) {
        break missingId;
      }

      id = R.id.trash_button;
      ConstraintLayout trashButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (trashButton == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, control falls through to construction and never
      // reaches the throw below.
      id = R.id.tvIconPicker;
      TextView tvIconPicker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconPicker == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already held in
      // activityRoot.
      return new FragmentTimerEditBinding((ConstraintLayout) rootView, activityRoot, btnReady,
          colorsRecycler, daysLayout, daysRecyclerView, frameLayoutGoal, frameLayoutNotification,
          goalDaysTitle, goalPicker, goalPickerLayout, goalRelativeLayout, goalSwitcher,
          iconColorPickerText, iconRecycler, notificationInterval, notificationsSwitcher,
          relativeLayout, scrollView2, textView, timePickerLayout, timerName, timerNameEditor,
          timerPicker, toolbarEditTimer, trashButton, tvIconPicker);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception from both inflate methods as well as from bind, since inflate
    // ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
