/*
 * Binds item_habit_info_days, a ConstraintLayout holding two ImageButtons, a LinearLayout and a
 * TextView, all kept as public final fields. Whether it is reached through inflate or called
 * directly with an existing view, bind must find all four children or it throws. Callers can
 * therefore use every field without null checks.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoDaysBinding implements ViewBinding {
    public final ImageButton btNext;
    public final ImageButton btPrevious;
    public final LinearLayout llDays;
    private final ConstraintLayout rootView;
    public final TextView tvDate;

    private ItemHabitInfoDaysBinding(ConstraintLayout rootView, ImageButton btNext, ImageButton btPrevious, LinearLayout llDays, TextView tvDate) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.btPrevious = btPrevious;
        this.llDays = llDays;
        this.tvDate = tvDate;
    }

    /**
     * The lookups run btNext, btPrevious, llDays, tvDate, each only if the previous one succeeded,
     * and id always holds the id of the most recent lookup. If btNext and btPrevious resolve but
     * llDays does not, control skips the constructor with id equal to R.id.llDays, and the
     * exception names llDays.
     */
    public static ItemHabitInfoDaysBinding bind(View view) {
        int id = R.id.btNext;
        ImageButton btNext = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btNext != null) {
            id = R.id.btPrevious;
            ImageButton btPrevious = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btPrevious != null) {
                id = R.id.llDays;
                LinearLayout llDays = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llDays != null) {
                    id = R.id.tvDate;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDate != null) {
                        return new ItemHabitInfoDaysBinding((ConstraintLayout) view, btNext, btPrevious, llDays, tvDate);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHabitInfoDaysBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attachToParent is true. Otherwise the inflater
     * would return viewGroup, not the inflated ConstraintLayout that bind needs.
     */
    public static ItemHabitInfoDaysBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_days, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
