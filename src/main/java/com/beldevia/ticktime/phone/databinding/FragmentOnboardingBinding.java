/*
 * Gives the onboarding screen typed access to its close button, page indicator and content list,
 * so callers never look them up by id. Both inflate methods build the view tree and pass it to
 * bind. bind finds each required child below the root and only then calls the private constructor.
 * bind also works alone on a tree inflated elsewhere.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btClose;

    public final ScrollingPagerIndicator indicator;

    public final RecyclerView rvContent;

    private FragmentOnboardingBinding(ConstraintLayout rootView, MaterialButton btClose,
            ScrollingPagerIndicator indicator, RecyclerView rvContent) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.indicator = indicator;
        this.rvContent = rvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params. Attaching
        // through addView keeps the return value as the inflated root rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still set and skips the constructor. Lookups run in
        // the order written, so only the first missing view is named.
        missingId: {
            id = R.id.btClose;
            MaterialButton btClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.indicator;
            ScrollingPagerIndicator indicator = (ScrollingPagerIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the layout root is not a ConstraintLayout,
            // even if all three children were found.
            return new FragmentOnboardingBinding((ConstraintLayout) rootView, btClose, indicator,
                    rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
