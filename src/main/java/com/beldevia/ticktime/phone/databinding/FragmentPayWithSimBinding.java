/*
 * Binds the pay-with-SIM screen, a LinearLayout root whose only required child is an AndroidX
 * Toolbar. inflate builds the tree, and bind checks that the toolbar exists before wrapping it.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPayWithSimBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * An androidx.appcompat Toolbar, so the layout must use that class for toolbarPayWithSim or
     * the cast in bind throws ClassCastException.
     */
    public final Toolbar toolbarPayWithSim;

    private FragmentPayWithSimBinding(LinearLayout rootView, Toolbar toolbarPayWithSim) {
        this.rootView = rootView;
        this.toolbarPayWithSim = toolbarPayWithSim;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPayWithSimBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so any layout_ attributes on the root in XML are ignored until the
        // view is given new params.
        return inflate(inflater, null, false);
    }

    public static FragmentPayWithSimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pay_with_sim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPayWithSimBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        missingId: {
            // With a single lookup, a missing toolbar is the only way to reach the
            // NullPointerException below.
            id = R.id.toolbarPayWithSim;
            Toolbar toolbarPayWithSim = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarPayWithSim == null) {
                break missingId;
            }

            return new FragmentPayWithSimBinding((LinearLayout) rootView, toolbarPayWithSim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
