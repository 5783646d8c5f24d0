/*
 * Gives typed access to the views of the fragment_about layout, rooted at a ConstraintLayout.
 * inflate builds the layout and passes the root to bind. bind finds five required children and
 * throws a NullPointerException naming the first absent one. activityRoot is the root itself,
 * taken before any lookup, so activityRoot and getRoot() are the same view.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAboutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityRoot;

  public final ImageButton icBeldeVia;

  public final ImageView imageView;

  public final Toolbar toolbarAbout;

  public final TextView tvAbout;

  public final TextView tvAppVersion;

  private FragmentAboutBinding(ConstraintLayout rootView, ConstraintLayout activityRoot,
      ImageButton icBeldeVia, ImageView imageView, Toolbar toolbarAbout, TextView tvAbout,
      TextView tvAppVersion) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.icBeldeVia = icBeldeVia;
    this.imageView = imageView;
    this.toolbarAbout = toolbarAbout;
    this.tvAbout = tvAbout;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. When it is false, parent
   * still guides the root's layout parameters without attaching it.
   */
  public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAboutBinding bind(View rootView) {
    int id;
    missingId: {
      // Taken first, before id is ever assigned. Because this step is a cast and not a lookup, it
      // cannot break, so id always holds a value by the time any break below happens. A root that
      // is not a ConstraintLayout fails here with ClassCastException before any child is searched.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves it pointing at the view
      // that was not found.
      id = R.id.icBeldeVia;
      ImageButton icBeldeVia = ViewBindings.findChildViewById(rootView, id);
      if (icBeldeVia == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbarAbout;
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // rootView and activityRoot are the same object, passed once for getRoot() and once for the
      // public field.
      return new FragmentAboutBinding((ConstraintLayout) rootView, activityRoot, icBeldeVia,
          imageView, toolbarAbout, tvAbout, tvAppVersion);
    }
    // The missing view is named through getResourceName, so the message shows a resource name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
