/*
 * Binds item_habit_info_finish_date, a LinearLayout whose single required child is the TextView
 * tvHabitFinishDate, exposed as a public final field. bind is the only place that child is
 * resolved, and both inflate overloads feed their newly inflated root into it.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoFinishDateBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvHabitFinishDate;

    private ItemHabitInfoFinishDateBinding(LinearLayout rootView, TextView tvHabitFinishDate) {
        this.rootView = rootView;
        this.tvHabitFinishDate = tvHabitFinishDate;
    }

    /**
     * With only one child there is no nesting. A null lookup throws a NullPointerException whose
     * message ends with the full resource name of tvHabitFinishDate.
     */
    public static ItemHabitInfoFinishDateBinding bind(View view) {
        int id = R.id.tvHabitFinishDate;
        TextView tvHabitFinishDate = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvHabitFinishDate != null) {
            return new ItemHabitInfoFinishDateBinding((LinearLayout) view, tvHabitFinishDate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHabitInfoFinishDateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, addView puts the view into viewGroup before binding. It throws
     * if viewGroup is null.
     */
    public static ItemHabitInfoFinishDateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_finish_date, viewGroup, false);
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
