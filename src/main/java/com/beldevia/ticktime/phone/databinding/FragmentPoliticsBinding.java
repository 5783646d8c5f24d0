/*
 * Binds the politics screen: a ConstraintLayout root holding a toolbar and a WebView. inflate
 * builds the tree, and bind finds both children, throwing with the missing id's name if either is
 * absent.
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

public final class FragmentPoliticsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout activityRoot;

    /**
     * The platform android.widget.Toolbar, not the AndroidX Toolbar used in the other bindings
     * here. The layout's toolbar must be that platform class or the cast in bind fails.
     */
    public final Toolbar toolbar;

    public final WebView webView;

    private FragmentPoliticsBinding(ConstraintLayout rootView, ConstraintLayout activityRoot,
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

    public static FragmentPoliticsBinding inflate(LayoutInflater inflater) {
        // Passing no parent means the root keeps no layout params from its XML attributes.
        return inflate(inflater, null, false);
    }

    public static FragmentPoliticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_politics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPoliticsBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        missingId: {
            // activityRoot is the root view cast, so it is the same object getRoot returns and
            // never needs a lookup.
            ConstraintLayout activityRoot = (ConstraintLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            // A missing WebView is reported only after the toolbar has been found, since lookups
            // run in the order written.
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentPoliticsBinding((ConstraintLayout) rootView, activityRoot, toolbar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
