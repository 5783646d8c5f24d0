/*
 * Binds the activity_root layout, whose root is a DrawerLayout, to typed fields for a
 * CoordinatorLayout, a FragmentContainerView, a NavigationView and an OverlapProgressBar. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind, and both paths end in bind. bind looks up each required child and builds an immutable
 * holder. If any child is absent it throws instead of returning a partial object, so every public
 * field can be used without null checks.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.beldevia.ticktime.phone.R;
import com.beldevia.uicore.views.OverlapProgressBar;

public final class ActivityRootBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, since bind passes the root for both; it is kept separately so
   * getRoot can return it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final OverlapProgressBar progressMainContainer;

  private ActivityRootBinding(@NonNull DrawerLayout rootView, @NonNull CoordinatorLayout content,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentContainer,
      @NonNull NavigationView navView, @NonNull OverlapProgressBar progressMainContainer) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
    this.progressMainContainer = progressMainContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the right type for the
    // root; attaching is done by hand below, after inflation.
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id holding the first
    // view that was not found; lookups run in the order content, fragmentContainer, navView,
    // progressMainContainer.
    missingId: {
      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root itself serves as drawerLayout; this cast runs only after content was found, and
      // it throws ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progressMainContainer;
      OverlapProgressBar progressMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressMainContainer == null) {
        break missingId;
      }

      return new ActivityRootBinding((DrawerLayout) rootView, content, drawerLayout,
          fragmentContainer, navView, progressMainContainer);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view, for example one ending in id/navView when only the NavigationView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
