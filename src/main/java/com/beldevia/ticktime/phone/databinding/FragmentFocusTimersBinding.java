/*
 * Binds the fragment_focus_timers layout, whose LinearLayout root holds one required RecyclerView.
 * bind looks that list up by ID and throws a NullPointerException with its resource name if it is
 * absent. inflate gives bind the newly inflated root.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFocusTimersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root during bind, so it is never null once an instance exists.
   */
  @NonNull
  public final RecyclerView rvFocusTimer;

  private FragmentFocusTimersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFocusTimer) {
    this.rootView = rootView;
    this.rvFocusTimer = rvFocusTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFocusTimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * afterwards, and parent must then be non-null.
   */
  @NonNull
  public static FragmentFocusTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_focus_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusTimersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // With a single lookup, a break here can only mean rvFocusTimer was missing.
    missingId: {
      id = R.id.rvFocusTimer;
      RecyclerView rvFocusTimer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFocusTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new FragmentFocusTimersBinding((LinearLayout) rootView, rvFocusTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
