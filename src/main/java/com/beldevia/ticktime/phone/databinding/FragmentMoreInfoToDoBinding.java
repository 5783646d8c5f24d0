/*
 * Binds the fragment_more_info_to_do layout: a LinearLayout root with an edit ImageButton, a
 * RecyclerView and a plain View. bind finds the three children by ID in order and throws a
 * NullPointerException with the resource name of the first one absent. inflate gives bind a newly
 * inflated root. The root is exposed again as rootToDoDialog, the same object that getRoot
 * returns.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreInfoToDoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btEditToDo;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout rootToDoDialog;

  @NonNull
  public final RecyclerView rvToDoInfo;

  /**
   * Kept as a plain View because bind applies no cast, so any view type with this ID is accepted.
   */
  @NonNull
  public final View viewSettings;

  private FragmentMoreInfoToDoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btEditToDo, @NonNull LinearLayout rootToDoDialog,
      @NonNull RecyclerView rvToDoInfo, @NonNull View viewSettings) {
    this.rootView = rootView;
    this.btEditToDo = btEditToDo;
    this.rootToDoDialog = rootToDoDialog;
    this.rvToDoInfo = rvToDoInfo;
    this.viewSettings = viewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreInfoToDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to parent itself only when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentMoreInfoToDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_info_to_do, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInfoToDoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.btEditToDo;
      ImageButton btEditToDo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btEditToDo == null) {
        break missingId;
      }

      // Sits between two lookups but changes no id, so it cannot cause the missing-view branch; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootToDoDialog = (LinearLayout) rootView;

      id = R.id.rvToDoInfo;
      RecyclerView rvToDoInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvToDoInfo == null) {
        break missingId;
      }

      id = R.id.viewSettings;
      View viewSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewSettings == null) {
        break missingId;
      }

      // Reached only after btEditToDo, rvToDoInfo and viewSettings were all found.
      return new FragmentMoreInfoToDoBinding((LinearLayout) rootView, btEditToDo, rootToDoDialog,
          rvToDoInfo, viewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
