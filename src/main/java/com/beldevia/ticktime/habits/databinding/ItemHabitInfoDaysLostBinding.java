/*
 * Binds item_habit_info_days_lost, a LinearLayout root with three TextViews and a ProgressBar,
 * exposed as public final fields for the caller to set. Both inflate overloads end in bind, which
 * resolves every child before the object exists and throws otherwise, so no instance carries a
 * null field.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoDaysLostBinding implements ViewBinding {
    public final TextView dateHabitEnd;
    public final TextView dateHabitStart;
    public final TextView daysLost;
    public final ProgressBar progressBarHabit;
    private final LinearLayout rootView;

    private ItemHabitInfoDaysLostBinding(LinearLayout rootView, TextView dateHabitEnd, TextView dateHabitStart, TextView daysLost, ProgressBar progressBarHabit) {
        this.rootView = rootView;
        this.dateHabitEnd = dateHabitEnd;
        this.dateHabitStart = dateHabitStart;
        this.daysLost = daysLost;
        this.progressBarHabit = progressBarHabit;
    }

    /**
     * Each nested check reassigns id before its lookup. On the first null result the nesting
     * unwinds to the throw with that id still set, so the error names the first absent view in the
     * order dateHabitEnd, dateHabitStart, daysLost, progressBarHabit. A view that holds none of
     * them reports dateHabitEnd.
     */
    public static ItemHabitInfoDaysLostBinding bind(View view) {
        int id = R.id.dateHabitEnd;
        TextView dateHabitEnd = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateHabitEnd != null) {
            id = R.id.dateHabitStart;
            TextView dateHabitStart = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateHabitStart != null) {
                id = R.id.daysLost;
                TextView daysLost = (TextView) ViewBindings.findChildViewById(view, id);
                if (daysLost != null) {
                    id = R.id.progressBarHabit;
                    ProgressBar progressBarHabit = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBarHabit != null) {
                        // A root that is not a LinearLayout fails this cast, and only after all
                        // four lookups have succeeded.
                        return new ItemHabitInfoDaysLostBinding((LinearLayout) view, dateHabitEnd, dateHabitStart, daysLost, progressBarHabit);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Equivalent to passing a null parent and false, so the returned root is not attached to
     * anything.
     */
    public static ItemHabitInfoDaysLostBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHabitInfoDaysLostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_days_lost, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
