/*
 * Gives typed access to the statistics_timer_item layout: a linear-layout row with an arrow image,
 * a counter text, a name text and a color-dot view. Inflating and binding share one path, since
 * both inflate methods pass the new root to bind. bind requires all four children and throws,
 * naming the first one it cannot find.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatisticsTimerItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivArrow;

    public final AppCompatTextView tvTimerCounter;

    public final TextView tvTimerName;

    public final View viewColorDot;

    private StatisticsTimerItemBinding(LinearLayout rootView, ImageView ivArrow,
            AppCompatTextView tvTimerCounter, TextView tvTimerName, View viewColorDot) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvTimerCounter = tvTimerCounter;
        this.tvTimerName = tvTimerName;
        this.viewColorDot = viewColorDot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StatisticsTimerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatisticsTimerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is created detached and added by hand only when attachToParent is true, which
        // keeps the returned binding rooted at the row itself. A null parent with true fails in
        // addView.
        View root = inflater.inflate(R.layout.statistics_timer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatisticsTimerItemBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        // Order matters only for the error: a tree lacking both tvTimerName and viewColorDot
        // reports tvTimerName, because the search stops there.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tvTimerCounter;
            AppCompatTextView tvTimerCounter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimerCounter == null) {
                break missingId;
            }

            id = R.id.tvTimerName;
            TextView tvTimerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimerName == null) {
                break missingId;
            }

            id = R.id.viewColorDot;
            // Kept as a plain View with no cast, so any view type carrying this ID is accepted.
            View viewColorDot = ViewBindings.findChildViewById(rootView, id);
            if (viewColorDot == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new StatisticsTimerItemBinding((LinearLayout) rootView, ivArrow, tvTimerCounter,
                    tvTimerName, viewColorDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
