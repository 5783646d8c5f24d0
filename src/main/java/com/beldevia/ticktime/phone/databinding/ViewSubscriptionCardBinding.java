/*
 * Exposes the description, duration and sum texts of the view_subscription_card layout. Its
 * inflate adds the layout's views to the given parent and binds against that parent. bind can also
 * wrap an existing view that already contains the three texts.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldevia.ticktime.phone.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSubscriptionCardBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvDescription;

    public final TextView tvDuration;

    public final TextView tvSum;

    private ViewSubscriptionCardBinding(View rootView, TextView tvDescription, TextView tvDuration,
            TextView tvSum) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvDuration = tvDuration;
        this.tvSum = tvSum;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout is added into it; a null parent stops here with a
     * NullPointerException.
     */
    public static ViewSubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_subscription_card, parent);
        // Binding the parent rather than an inflated root means getRoot hands back the caller's
        // own container.
        return bind(parent);
    }

    public static ViewSubscriptionCardBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        // Looks up tvDescription, tvDuration and tvSum in that order. If tvDuration is absent,
        // tvSum is never searched and the message names tvDuration.
        missingId: {
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvSum;
            TextView tvSum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSum == null) {
                break missingId;
            }

            // The root is passed on uncast, so bind accepts a view of any type.
            return new ViewSubscriptionCardBinding(rootView, tvDescription, tvDuration, tvSum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
