/*
 * Binds the fragment_to_do layout to typed fields, including a nested binding for an included
 * dropped-timer view. bind looks up each required id below the root, wraps the view found under
 * droppedTimerToDo with DroppedTimerBinding.bind, and passes everything to the private
 * constructor; both inflate methods lead there. The order of the lookups decides which missing id
 * is reported, since the first null ends the search with a NullPointerException.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentToDoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addTaskScreenToDo;

  @NonNull
  public final MaterialCardView buttonTodayDay;

  /**
   * Holds the result of DroppedTimerBinding.bind, not the raw view found under the
   * droppedTimerToDo id.
   */
  @NonNull
  public final DroppedTimerBinding droppedTimerToDo;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final RecyclerView rvTaskMain;

  @NonNull
  public final RecyclerView rvTimerLine;

  @NonNull
  public final ImageButton searchTask;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final TabLayout tabLayoutToDo;

  @NonNull
  public final Toolbar toolbarToDoList;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any view class for this id.
   */
  @NonNull
  public final View viewDivider;

  private FragmentToDoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addTaskScreenToDo, @NonNull MaterialCardView buttonTodayDay,
      @NonNull DroppedTimerBinding droppedTimerToDo, @NonNull TextView monthTitle,
      @NonNull RecyclerView rvTaskMain, @NonNull RecyclerView rvTimerLine,
      @NonNull ImageButton searchTask, @NonNull ImageButton settings,
      @NonNull TabLayout tabLayoutToDo, @NonNull Toolbar toolbarToDoList,
      @NonNull TextView tvSuggestion, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.addTaskScreenToDo = addTaskScreenToDo;
    this.buttonTodayDay = buttonTodayDay;
    this.droppedTimerToDo = droppedTimerToDo;
    this.monthTitle = monthTitle;
    this.rvTaskMain = rvTaskMain;
    this.rvTimerLine = rvTimerLine;
    this.searchTask = searchTask;
    this.settings = settings;
    this.tabLayoutToDo = tabLayoutToDo;
    this.toolbarToDoList = toolbarToDoList;
    this.tvSuggestion = tvSuggestion;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root; the nested binding wraps a separate view found below it.
    return rootView;
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned for bind; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToDoBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast only at construction, so a root of another class shows up only after all
    // lookups succeed.
    missingId: {
      id = R.id.addTaskScreenToDo;
      FloatingActionButton addTaskScreenToDo = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addTaskScreenToDo == null) {
        break missingId;
      }

      id = R.id.buttonTodayDay;
      MaterialCardView buttonTodayDay = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTodayDay == null) {
        break missingId;
      }

      id = R.id.droppedTimerToDo;
      // Found as a plain View with no cast, because its typed access comes through the nested
      // binding instead.
      View droppedTimerToDo = ViewBindings.findChildViewById(rootView, id);
      if (droppedTimerToDo == null) {
        break missingId;
      }
      // The nested bind runs right after this view is found, before monthTitle and the later ids
      // are checked, so anything it throws surfaces ahead of a missing later id.
      DroppedTimerBinding binding_droppedTimerToDo = DroppedTimerBinding.bind(droppedTimerToDo);

      id = R.id.monthTitle;
      TextView monthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.rvTaskMain;
      RecyclerView rvTaskMain = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTaskMain == null) {
        break missingId;
      }

      id = R.id.rvTimerLine;
      RecyclerView rvTimerLine = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimerLine == null) {
        break missingId;
      }

      id = R.id.searchTask;
      ImageButton searchTask = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchTask == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tabLayoutToDo;
      TabLayout tabLayoutToDo = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutToDo == null) {
        break missingId;
      }

      id = R.id.toolbarToDoList;
      Toolbar toolbarToDoList = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarToDoList == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      TextView tvSuggestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // No cast is needed because the field type is View, so only absence can fail here.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw droppedTimerToDo view, into the constructor.
      return new FragmentToDoBinding((ConstraintLayout) rootView, addTaskScreenToDo,
          buttonTodayDay, binding_droppedTimerToDo, monthTitle, rvTaskMain, rvTimerLine, searchTask,
          settings, tabLayoutToDo, toolbarToDoList, tvSuggestion, viewDivider);
    }
    // Example: if searchTask is absent, id was last set to R.id.searchTask, so the message names
    // that id even though the earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
