/*
 * Binds the main pager layout: a ConstraintLayout root that holds a ViewPager2 and a bottom
 * navigation bar. inflate builds the tree, and bind looks up the two children. If either is
 * absent, bind fails with the missing id's resource name. bind can also wrap a tree inflated
 * elsewhere.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPagerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as the root returned by getRoot, exposed under its own field name.
     */
    public final ConstraintLayout activityRoot;

    public final BottomNavigationView bnvMain;

    public final ViewPager2 vpMain;

    private FragmentPagerBinding(ConstraintLayout rootView, ConstraintLayout activityRoot,
            BottomNavigationView bnvMain, ViewPager2 vpMain) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.bnvMain = bnvMain;
        this.vpMain = vpMain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPagerBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        missingId: {
            // activityRoot is the root itself rather than a child, so it needs no lookup and can
            // never be the missing view. The cast fails with ClassCastException if the root is
            // another type.
            ConstraintLayout activityRoot = (ConstraintLayout) rootView;
            id = R.id.bnvMain;
            BottomNavigationView bnvMain = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
            if (bnvMain == null) {
                break missingId;
            }

            id = R.id.vpMain;
            ViewPager2 vpMain = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpMain == null) {
                break missingId;
            }

            // Construction happens only here, after both lookups succeed, so bnvMain and vpMain
            // are never null on a returned binding.
            return new FragmentPagerBinding((ConstraintLayout) rootView, activityRoot, bnvMain,
                    vpMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
