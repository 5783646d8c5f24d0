/*
 * Binds the fragment_terms layout, exposing its root as both rootView and activityRoot along with
 * a toolbar and a web view. inflate builds the tree and passes its root to bind, which resolves
 * the two children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTermsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityRoot;

  public final Toolbar toolbar;

  public final WebView webView;

  private FragmentTermsBinding(ConstraintLayout rootView, ConstraintLayout activityRoot,
      Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTermsBinding bind(View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root itself serves as activityRoot, so it needs no lookup, and both fields end up
      // referring to the same ConstraintLayout.
      ConstraintLayout activityRoot = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // The cast requires the framework android.widget.Toolbar; an AppCompat toolbar at this ID
      // would make it throw ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentTermsBinding((ConstraintLayout) rootView, activityRoot, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
