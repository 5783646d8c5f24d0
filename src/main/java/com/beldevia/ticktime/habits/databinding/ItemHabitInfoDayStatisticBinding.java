/*
 * Binds the item_habit_info_day_statistic layout, a ConstraintLayout whose seven TextViews are
 * exposed as public final fields for the caller to fill. inflate creates the layout detached, adds
 * it to the parent only on request, and hands it to bind. bind looks up every child by id before
 * it constructs the object, so a returned binding never holds a null field. A missing child stops
 * binding with an exception instead of producing a partly filled binding.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoDayStatisticBinding implements ViewBinding {
    public final TextView daysDoneText;
    public final TextView daysInlineText;
    public final TextView daysPassText;
    public final TextView inlineDaysTxt;
    private final ConstraintLayout rootView;
    public final TextView skippedDaysTxt;
    public final TextView statisticTxt;
    public final TextView totalCompliteTxt;

    private ItemHabitInfoDayStatisticBinding(ConstraintLayout rootView, TextView daysDoneText, TextView daysInlineText, TextView daysPassText, TextView inlineDaysTxt, TextView skippedDaysTxt, TextView statisticTxt, TextView totalCompliteTxt) {
        this.rootView = rootView;
        this.daysDoneText = daysDoneText;
        this.daysInlineText = daysInlineText;
        this.daysPassText = daysPassText;
        this.inlineDaysTxt = inlineDaysTxt;
        this.skippedDaysTxt = skippedDaysTxt;
        this.statisticTxt = statisticTxt;
        this.totalCompliteTxt = totalCompliteTxt;
    }

    /**
     * Children are looked up in a fixed order, and id is reassigned before each lookup, so when
     * one lookup returns null the throw below reports exactly that id. For example, if
     * daysDoneText and daysInlineText are found but daysPassText is not, id is R.id.daysPassText
     * when the nesting falls through, and the message ends with the full name of that resource.
     */
    public static ItemHabitInfoDayStatisticBinding bind(View view) {
        int id = R.id.daysDoneText;
        TextView daysDoneText = (TextView) ViewBindings.findChildViewById(view, id);
        if (daysDoneText != null) {
            id = R.id.daysInlineText;
            TextView daysInlineText = (TextView) ViewBindings.findChildViewById(view, id);
            if (daysInlineText != null) {
                id = R.id.daysPassText;
                TextView daysPassText = (TextView) ViewBindings.findChildViewById(view, id);
                if (daysPassText != null) {
                    id = R.id.inlineDaysTxt;
                    TextView inlineDaysTxt = (TextView) ViewBindings.findChildViewById(view, id);
                    if (inlineDaysTxt != null) {
                        id = R.id.skippedDaysTxt;
                        TextView skippedDaysTxt = (TextView) ViewBindings.findChildViewById(view, id);
                        if (skippedDaysTxt != null) {
                            id = R.id.statisticTxt;
                            TextView statisticTxt = (TextView) ViewBindings.findChildViewById(view, id);
                            if (statisticTxt != null) {
                                id = R.id.totalCompliteTxt;
                                TextView totalCompliteTxt = (TextView) ViewBindings.findChildViewById(view, id);
                                if (totalCompliteTxt != null) {
                                    // The root is cast to ConstraintLayout only after all seven
                                    // children are found. A root of the wrong type therefore shows
                                    // up as a ClassCastException, not as the missing-view error.
                                    return new ItemHabitInfoDayStatisticBinding((ConstraintLayout) view, daysDoneText, daysInlineText, daysPassText, inlineDaysTxt, skippedDaysTxt, statisticTxt, totalCompliteTxt);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHabitInfoDayStatisticBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHabitInfoDayStatisticBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_day_statistic, viewGroup, false);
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
