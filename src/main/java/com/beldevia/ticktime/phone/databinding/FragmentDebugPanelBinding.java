/*
 * Holds typed references to the debug panel layout's views under a CoordinatorLayout root: two
 * buttons, a count field, a feature list, a premium mode switch, a toolbar and two text views.
 * inflate creates R.layout.fragment_debug_panel and hands the root to bind. bind looks up the
 * eight children in a fixed order, stops at the first missing one and throws a
 * NullPointerException naming it. Otherwise it passes all of them to the private constructor.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and set once by the constructor, which only bind calls after all
 * eight lookups succeed.
 */
public final class FragmentDebugPanelBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot(); it is never looked up by id, only cast from the view
   * passed to bind.
   */
  private final CoordinatorLayout rootView;

  public final Button btAddSegments;

  public final Button btApply;

  public final EditText etCount;

  public final RecyclerView rvFeatures;

  public final SwitchCompat switchPremiumMode;

  public final Toolbar toolbarDebug;

  public final TextView tvEntriesCount;

  public final TextView tvEntriesCountLabel;

  private FragmentDebugPanelBinding(CoordinatorLayout rootView, Button btAddSegments, Button btApply,
      EditText etCount, RecyclerView rvFeatures, SwitchCompat switchPremiumMode, Toolbar toolbarDebug,
      TextView tvEntriesCount, TextView tvEntriesCountLabel) {
    this.rootView = rootView;
    this.btAddSegments = btAddSegments;
    this.btApply = btApply;
    this.etCount = etCount;
    this.rvFeatures = rvFeatures;
    this.switchPremiumMode = switchPremiumMode;
    this.toolbarDebug = toolbarDebug;
    this.tvEntriesCount = tvEntriesCount;
    this.tvEntriesCountLabel = tvEntriesCountLabel;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view tree; with a null parent, the root's layout_ attributes have no parent
   * from which to produce layout params.
   */
  public static FragmentDebugPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDebugPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_debug_panel, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout holding these ids; the lookups search
   * only the root's descendants.
   */
  public static FragmentDebugPanelBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btAddSegments;
      Button btAddSegments = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btAddSegments == null) {
        break missingId;
      }

      id = R.id.btApply;
      Button btApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.etCount;
      EditText etCount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.switchPremiumMode;
      // SwitchCompat is its own class, so a platform Switch with this id fails the cast with
      // ClassCastException rather than reaching the null check.
      SwitchCompat switchPremiumMode = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchPremiumMode == null) {
        break missingId;
      }

      id = R.id.toolbarDebug;
      Toolbar toolbarDebug = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDebug == null) {
        break missingId;
      }

      id = R.id.tvEntriesCount;
      TextView tvEntriesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEntriesCount == null) {
        break missingId;
      }

      id = R.id.tvEntriesCountLabel;
      TextView tvEntriesCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEntriesCountLabel == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast happens last, so a root that
      // is not a CoordinatorLayout fails only after the id checks.
      return new FragmentDebugPanelBinding((CoordinatorLayout) rootView, btAddSegments, btApply,
          etCount, rvFeatures, switchPremiumMode, toolbarDebug, tvEntriesCount, tvEntriesCountLabel);
    }
    // id holds whichever lookup broke out, such as R.id.etCount when the count field is missing,
    // and becomes a readable resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
