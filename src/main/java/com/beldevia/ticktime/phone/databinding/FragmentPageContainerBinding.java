/*
 * Binds the page container layout, whose FrameLayout root holds one FragmentContainerView, the
 * AndroidX view for hosting fragments. inflate builds the tree, and bind checks that the container
 * is present before wrapping it. bind can also wrap a tree inflated elsewhere.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPageContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FragmentContainerView fragmentContainerPage;

    private FragmentPageContainerBinding(FrameLayout rootView,
            FragmentContainerView fragmentContainerPage) {
        this.rootView = rootView;
        this.fragmentContainerPage = fragmentContainerPage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPageContainerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes cannot be turned into layout params. A
        // caller that will add the root to a container later should use the three-argument form.
        return inflate(inflater, null, false);
    }

    public static FragmentPageContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_page_container, parent, false);
        // Passing true with a null parent fails inside addView, so attaching requires a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPageContainerBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fragmentContainerPage;
            FragmentContainerView fragmentContainerPage = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerPage == null) {
                break missingId;
            }

            return new FragmentPageContainerBinding((FrameLayout) rootView,
                    fragmentContainerPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
