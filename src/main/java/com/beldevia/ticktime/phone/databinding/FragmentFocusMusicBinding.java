/*
 * Gives typed access to the views of the fragment_focus_music layout. inflate builds the tree, and
 * bind finds a MaterialButton and a RecyclerView by ID, failing with a NullPointerException that
 * names the first one absent. The root FrameLayout is exposed twice, through getRoot and as
 * rootFocusDialog.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFocusMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnFocusAction;

  /**
   * Same object as the root returned by getRoot; bind sets it by casting rootView, not by looking
   * it up.
   */
  @NonNull
  public final FrameLayout rootFocusDialog;

  @NonNull
  public final RecyclerView rvFocusMusic;

  private FragmentFocusMusicBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnFocusAction, @NonNull FrameLayout rootFocusDialog,
      @NonNull RecyclerView rvFocusMusic) {
    this.rootView = rootView;
    this.btnFocusAction = btnFocusAction;
    this.rootFocusDialog = rootFocusDialog;
    this.rvFocusMusic = rvFocusMusic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it after inflating
   * with attachToRoot false.
   */
  @NonNull
  public static FragmentFocusMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_focus_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // id is set before each lookup so that the failure branch can name the view that was missing.
    missingId: {
      id = R.id.btnFocusAction;
      MaterialButton btnFocusAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFocusAction == null) {
        break missingId;
      }

      // Changes no id and does no lookup, so this step can never trigger the missing-view branch;
      // a root that is not a FrameLayout throws ClassCastException instead.
      FrameLayout rootFocusDialog = (FrameLayout) rootView;

      id = R.id.rvFocusMusic;
      RecyclerView rvFocusMusic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFocusMusic == null) {
        break missingId;
      }

      return new FragmentFocusMusicBinding((FrameLayout) rootView, btnFocusAction, rootFocusDialog,
          rvFocusMusic);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
