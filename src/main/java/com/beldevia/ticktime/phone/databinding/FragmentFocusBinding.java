/*
 * Holds typed references to the views of the fragment_focus layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from R.layout.fragment_focus
 * and hand its root to bind. bind finds each required child by ID, casts it and passes them all to
 * the private constructor. A missing child stops binding with a NullPointerException naming that
 * ID, so a returned instance has every field set. The droppedTimer child is wrapped in its own
 * DroppedTimerBinding instead of being kept as a plain view.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;
import com.beldevia.ticktime.phone.util.widget.TimerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change: every field is final and set once in the constructor, and only bind
 * calls the constructor.
 */
public final class FragmentFocusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached through getRoot so that the ViewBinding contract returns
   * the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View because bind applies no cast to it, so any view type that carries this ID
   * is accepted.
   */
  @NonNull
  public final View barrier;

  /**
   * Binding for the included dropped-timer layout; its child views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final DroppedTimerBinding droppedTimer;

  @NonNull
  public final FrameLayout emptyTimer;

  /**
   * Cast to TimerView during bind, so the layout must declare that class or a subclass at this ID,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TimerView focusCircle;

  @NonNull
  public final ImageView ivReloadFocus;

  @NonNull
  public final ImageView ivStopFocus;

  @NonNull
  public final ImageView ivTimerIcUp;

  @NonNull
  public final ImageView ivToggleFocus;

  @NonNull
  public final ImageButton params;

  @NonNull
  public final RecyclerView rvFocusMusic;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final Toolbar toolbarFocus;

  @NonNull
  public final TextView tvTimerNotSelected;

  /**
   * Private so that an instance can only come from bind, which has already checked every argument
   * for null.
   */
  private FragmentFocusBinding(@NonNull ConstraintLayout rootView, @NonNull View barrier,
      @NonNull DroppedTimerBinding droppedTimer, @NonNull FrameLayout emptyTimer,
      @NonNull TimerView focusCircle, @NonNull ImageView ivReloadFocus,
      @NonNull ImageView ivStopFocus, @NonNull ImageView ivTimerIcUp,
      @NonNull ImageView ivToggleFocus, @NonNull ImageButton params,
      @NonNull RecyclerView rvFocusMusic, @NonNull ImageButton settings,
      @NonNull Toolbar toolbarFocus, @NonNull TextView tvTimerNotSelected) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.droppedTimer = droppedTimer;
    this.emptyTimer = emptyTimer;
    this.focusCircle = focusCircle;
    this.ivReloadFocus = ivReloadFocus;
    this.ivStopFocus = ivStopFocus;
    this.ivTimerIcUp = ivTimerIcUp;
    this.ivToggleFocus = ivToggleFocus;
    this.params = params;
    this.rvFocusMusic = rvFocusMusic;
    this.settings = settings;
    this.toolbarFocus = toolbarFocus;
    this.tvTimerNotSelected = tvTimerNotSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams for the root from that parent, while
   * attaching is done separately with addView.
   */
  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root itself
    // and not the parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; rootView must be a ConstraintLayout, because it is
   * cast to one when the instance is built.
   */
  @NonNull
  public static FragmentFocusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that view is
    // reported and the ones after it are never checked.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.droppedTimer;
      View droppedTimer = ViewBindings.findChildViewById(rootView, id);
      if (droppedTimer == null) {
        break missingId;
      }
      // Runs right after the null check, so a failure raised inside DroppedTimerBinding.bind
      // happens before the remaining lookups.
      DroppedTimerBinding binding_droppedTimer = DroppedTimerBinding.bind(droppedTimer);

      id = R.id.emptyTimer;
      FrameLayout emptyTimer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyTimer == null) {
        break missingId;
      }

      id = R.id.focusCircle;
      TimerView focusCircle = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (focusCircle == null) {
        break missingId;
      }

      id = R.id.ivReloadFocus;
      ImageView ivReloadFocus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReloadFocus == null) {
        break missingId;
      }

      id = R.id.ivStopFocus;
      ImageView ivStopFocus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopFocus == null) {
        break missingId;
      }

      id = R.id.ivTimerIcUp;
      ImageView ivTimerIcUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimerIcUp == null) {
        break missingId;
      }

      id = R.id.ivToggleFocus;
      ImageView ivToggleFocus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggleFocus == null) {
        break missingId;
      }

      id = R.id.params;
      ImageButton params = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }

      id = R.id.rvFocusMusic;
      RecyclerView rvFocusMusic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFocusMusic == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbarFocus;
      Toolbar toolbarFocus = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarFocus == null) {
        break missingId;
      }

      id = R.id.tvTimerNotSelected;
      TextView tvTimerNotSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimerNotSelected == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after all children were found.
      return new FragmentFocusBinding((ConstraintLayout) rootView, barrier, binding_droppedTimer,
          emptyTimer, focusCircle, ivReloadFocus, ivStopFocus, ivTimerIcUp, ivToggleFocus, params,
          rvFocusMusic, settings, toolbarFocus, tvTimerNotSelected);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/barrier
    // if the barrier lookup failed, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
