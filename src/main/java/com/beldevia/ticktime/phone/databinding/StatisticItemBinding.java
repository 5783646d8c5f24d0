/*
 * Wraps the statistic_item layout so its card root and six child views (a pie chart, a linear
 * layout, two recycler views, a scroll view and a date text) can be reached as typed fields. Both
 * inflate methods create the view tree and then hand its root to bind, which also accepts a tree
 * built elsewhere. bind finds each child by ID and builds the object only when all six exist. The
 * fields are final, so a replaced view tree needs a new binding.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatisticItemBinding implements ViewBinding {
    private final CardView rootView;

    public final PieChart chart;

    public final LinearLayout llBitmap;

    public final RecyclerView rvInfo;

    public final RecyclerView rvSegments;

    public final ScrollView scrollItem;

    public final TextView tvDate;

    private StatisticItemBinding(CardView rootView, PieChart chart, LinearLayout llBitmap,
            RecyclerView rvInfo, RecyclerView rvSegments, ScrollView scrollItem, TextView tvDate) {
        this.rootView = rootView;
        this.chart = chart;
        this.llBitmap = llBitmap;
        this.rvInfo = rvInfo;
        this.rvSegments = rvSegments;
        this.scrollItem = scrollItem;
        this.tvDate = tvDate;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With a null parent, no parent layout parameters are applied and nothing is attached.
     */
    public static StatisticItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatisticItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so that bind gets the new root rather than the parent.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.statistic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatisticItemBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        // Lookups run in field order and leave the block at the first null, so later views are not
        // searched. If chart is found but llBitmap is not, id still holds R.id.llBitmap and the
        // error names llBitmap.
        missingId: {
            id = R.id.chart;
            PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.llBitmap;
            LinearLayout llBitmap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBitmap == null) {
                break missingId;
            }

            id = R.id.rvInfo;
            RecyclerView rvInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInfo == null) {
                break missingId;
            }

            id = R.id.rvSegments;
            RecyclerView rvSegments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSegments == null) {
                break missingId;
            }

            id = R.id.scrollItem;
            ScrollView scrollItem = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollItem == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Casting the root to CardView throws ClassCastException if the layout's root is
            // another type.
            return new StatisticItemBinding((CardView) rootView, chart, llBitmap, rvInfo, rvSegments,
                    scrollItem, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
