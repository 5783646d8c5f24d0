/*
 * Binds the fragment_timer_statistics layout, whose root is a LinearLayout, to typed fields for
 * its navigation buttons, line chart, tab layout, toolbar, labels and recycler views. Both inflate
 * methods funnel into bind, which checks each required id in turn and passes the found views to
 * the private constructor. The root is exposed only through getRoot. The first id missing in
 * lookup order is reported in a NullPointerException.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTimerStatisticsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field in this binding refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrev;

  /**
   * LineChart comes from the MPAndroidChart library; bind casts to it like any other widget.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView date;

  /**
   * Looked up with R.id.frameLayoutGoal, the same id constant the edit binding uses; each search
   * runs only below its own binding's root, so the two do not interfere.
   */
  @NonNull
  public final FrameLayout frameLayoutGoal;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final RecyclerView rvGeneral;

  @NonNull
  public final RecyclerView rvInterval;

  @NonNull
  public final TabLayout statisticsTab;

  @NonNull
  public final TextView timerName;

  /**
   * Typed as a Toolbar; bind casts the view with id timer_title to that class.
   */
  @NonNull
  public final Toolbar timerTitle;

  @NonNull
  public final TextView tvGeneralLabel;

  @NonNull
  public final TextView tvIntervalLabel;

  @NonNull
  public final TextView tvTimeLabel;

  private FragmentTimerStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrev, @NonNull LineChart chart,
      @NonNull TextView date, @NonNull FrameLayout frameLayoutGoal,
      @NonNull RecyclerView recyclerTime, @NonNull RecyclerView rvGeneral,
      @NonNull RecyclerView rvInterval, @NonNull TabLayout statisticsTab,
      @NonNull TextView timerName, @NonNull Toolbar timerTitle, @NonNull TextView tvGeneralLabel,
      @NonNull TextView tvIntervalLabel, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.chart = chart;
    this.date = date;
    this.frameLayoutGoal = frameLayoutGoal;
    this.recyclerTime = recyclerTime;
    this.rvGeneral = rvGeneral;
    this.rvInterval = rvInterval;
    this.statisticsTab = statisticsTab;
    this.timerName = timerName;
    this.timerTitle = timerTitle;
    this.tvGeneralLabel = tvGeneralLabel;
    this.tvIntervalLabel = tvIntervalLabel;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachment happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_timer_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerStatisticsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path reports the one that returned
    // null.
    int id;
    missingId: {
      // No cast of the root happens before this first lookup; the LinearLayout cast is applied
      // only at construction, after all ids were found.
      id = R.id.btnNext;
      ImageButton btnNext = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageButton btnPrev = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.frameLayoutGoal;
      FrameLayout frameLayoutGoal = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutGoal == null) {
        break missingId;
      }

      id = R.id.recyclerTime;
      RecyclerView recyclerTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = R.id.rvGeneral;
      RecyclerView rvGeneral = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGeneral == null) {
        break missingId;
      }

      id = R.id.rvInterval;
      RecyclerView rvInterval = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInterval == null) {
        break missingId;
      }

      id = R.id.statistics_tab;
      TabLayout statisticsTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (statisticsTab == null) {
        break missingId;
      }

      // The timer_name id is also used by the edit layout; here it must resolve to a TextView
      // below this root.
      id = R.id.timer_name;
      TextView timerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerName == null) {
        break missingId;
      }

      id = R.id.timer_title;
      Toolbar timerTitle = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneralLabel;
      TextView tvGeneralLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralLabel == null) {
        break missingId;
      }

      id = R.id.tvIntervalLabel;
      TextView tvIntervalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new FragmentTimerStatisticsBinding((LinearLayout) rootView, btnNext, btnPrev, chart,
          date, frameLayoutGoal, recyclerTime, rvGeneral, rvInterval, statisticsTab, timerName,
          timerTitle, tvGeneralLabel, tvIntervalLabel, tvTimeLabel);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
