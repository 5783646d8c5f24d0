/*
 * Binds the premium layout: a FrameLayout root with a MaterialButton and three TextViews,
 * btnPremiumCancel among them. Both inflate methods produce the view tree and pass it to bind.
 * bind looks up the four children in order and calls the private constructor only when all of them
 * exist.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPremiumBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialButton btnPremiumBuy;

    /**
     * Typed as TextView though named like a button, so the layout may declare any TextView
     * subclass here. A MaterialButton would also pass the cast, since it extends TextView.
     */
    public final TextView btnPremiumCancel;

    /**
     * Same view as the root; it is not a separate child in the layout.
     */
    public final FrameLayout rootMood;

    public final TextView tvPremiumApp;

    public final TextView tvPremiumText;

    private FragmentPremiumBinding(FrameLayout rootView, MaterialButton btnPremiumBuy,
            TextView btnPremiumCancel, FrameLayout rootMood, TextView tvPremiumApp,
            TextView tvPremiumText) {
        this.rootView = rootView;
        this.btnPremiumBuy = btnPremiumBuy;
        this.btnPremiumCancel = btnPremiumCancel;
        this.rootMood = rootMood;
        this.tvPremiumApp = tvPremiumApp;
        this.tvPremiumText = tvPremiumText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attaching is left to
        // addView so that the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPremiumBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnPremiumBuy;
            MaterialButton btnPremiumBuy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPremiumBuy == null) {
                break missingId;
            }

            id = R.id.btnPremiumCancel;
            TextView btnPremiumCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPremiumCancel == null) {
                break missingId;
            }

            // Taken from the root with a cast rather than a lookup, so id keeps its last value and
            // this step can never be the one reported missing.
            FrameLayout rootMood = (FrameLayout) rootView;

            id = R.id.tvPremiumApp;
            TextView tvPremiumApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumApp == null) {
                break missingId;
            }

            id = R.id.tvPremiumText;
            TextView tvPremiumText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumText == null) {
                break missingId;
            }

            return new FragmentPremiumBinding((FrameLayout) rootView, btnPremiumBuy,
                    btnPremiumCancel, rootMood, tvPremiumApp, tvPremiumText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
