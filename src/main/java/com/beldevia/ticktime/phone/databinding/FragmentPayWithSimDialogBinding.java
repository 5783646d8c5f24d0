/*
 * Binds the pay-with-SIM dialog layout: a FrameLayout root with an ImageView, a MaterialButton and
 * two TextViews. inflate builds the tree, and bind looks up the four children in turn, wrapping
 * them only when all are present. bind can also be given a tree inflated elsewhere.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayWithSimDialogBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView bannerIcon;

    public final MaterialButton btLearnMore;

    /**
     * rootMood refers to the same FrameLayout as getRoot, so a change made through one shows on
     * the other.
     */
    public final FrameLayout rootMood;

    public final TextView tvDescription;

    public final TextView tvTitle;

    private FragmentPayWithSimDialogBinding(FrameLayout rootView, ImageView bannerIcon,
            MaterialButton btLearnMore, FrameLayout rootMood, TextView tvDescription,
            TextView tvTitle) {
        this.rootView = rootView;
        this.bannerIcon = bannerIcon;
        this.btLearnMore = btLearnMore;
        this.rootMood = rootMood;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPayWithSimDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayWithSimDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the return value is the inflated root, not the parent. The
        // root is attached separately with addView when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pay_with_sim_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPayWithSimDialogBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bannerIcon;
            ImageView bannerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = R.id.btLearnMore;
            MaterialButton btLearnMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btLearnMore == null) {
                break missingId;
            }

            // Taken from the root itself rather than looked up, so it cannot trigger the
            // missing-view path and id is left unchanged. The cast throws ClassCastException if
            // the root is not a FrameLayout.
            FrameLayout rootMood = (FrameLayout) rootView;

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded, so none of the looked-up fields of the
            // result is null.
            return new FragmentPayWithSimDialogBinding((FrameLayout) rootView, bannerIcon,
                    btLearnMore, rootMood, tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
