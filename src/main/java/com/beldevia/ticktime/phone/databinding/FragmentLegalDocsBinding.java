/*
 * Binds the fragment_legal_docs layout: a LinearLayout root containing an OverlapProgressBar, a
 * MaterialToolbar and a WebView. bind finds the three by ID in that order and throws a
 * NullPointerException naming the first one absent; otherwise it passes them to the private
 * constructor. inflate supplies bind with a newly inflated root.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.ticktime.phone.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLegalDocsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as OverlapProgressBar from the uicore views package, so the layout must use that class
   * at this ID or bind fails with ClassCastException.
   */
  @NonNull
  public final OverlapProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Exposed directly so that callers configure the WebView and load content into it themselves;
   * this class does neither.
   */
  @NonNull
  public final WebView webView;

  private FragmentLegalDocsBinding(@NonNull LinearLayout rootView,
      @NonNull OverlapProgressBar progress, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentLegalDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_legal_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalDocsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is then reported.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing
    // and not one found earlier.
    missingId: {
      id = R.id.progress;
      OverlapProgressBar progress = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new FragmentLegalDocsBinding((LinearLayout) rootView, progress, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
