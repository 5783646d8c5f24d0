/*
 * Binds item_habit_info_more_days, a ConstraintLayout with two ImageButtons, three ImageViews,
 * three LinearLayouts, two TextViews and a RecyclerView, all exposed as public final fields.
 * inflate creates the layout detached, attaches it on request and passes it to bind. bind resolves
 * all eleven children one after another and builds the object only when every one of them is
 * present. Callers therefore get either a fully populated binding or a NullPointerException naming
 * the first missing child.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoMoreDaysBinding implements ViewBinding {
    public final ImageView blueEllipse;
    public final ImageButton btnNextMonth;
    public final ImageButton btnPreviousMonth;
    public final LinearLayout daysOfWeek;
    public final LinearLayout linearWithIcon;
    public final LinearLayout linearWithIcons;
    public final ImageView redEllipse;
    private final ConstraintLayout rootView;
    public final RecyclerView rvDays;
    public final TextView textWhiteEllipse;
    public final TextView tvMonth;
    public final ImageView whiteEllipse;

    /**
     * Private, so the only way to get an instance is bind, which passes each argument only after
     * checking that it is non-null.
     */
    private ItemHabitInfoMoreDaysBinding(ConstraintLayout rootView, ImageView blueEllipse, ImageButton btnNextMonth, ImageButton btnPreviousMonth, LinearLayout daysOfWeek, LinearLayout linearWithIcon, LinearLayout linearWithIcons, ImageView redEllipse, RecyclerView rvDays, TextView textWhiteEllipse, TextView tvMonth, ImageView whiteEllipse) {
        this.rootView = rootView;
        this.blueEllipse = blueEllipse;
        this.btnNextMonth = btnNextMonth;
        this.btnPreviousMonth = btnPreviousMonth;
        this.daysOfWeek = daysOfWeek;
        this.linearWithIcon = linearWithIcon;
        this.linearWithIcons = linearWithIcons;
        this.redEllipse = redEllipse;
        this.rvDays = rvDays;
        this.textWhiteEllipse = textWhiteEllipse;
        this.tvMonth = tvMonth;
        this.whiteEllipse = whiteEllipse;
    }

    /**
     * The eleven lookups are nested so that each runs only when all earlier ones succeeded, in the
     * order blueEllipse, btnNextMonth, btnPreviousMonth, daysOfWeek, linearWithIcon,
     * linearWithIcons, redEllipse, rvDays, textWhiteEllipse, tvMonth, whiteEllipse. The shared id
     * variable is overwritten just before each lookup, which lets the single throw at the end
     * report the right view.
     */
    public static ItemHabitInfoMoreDaysBinding bind(View view) {
        int id = R.id.blueEllipse;
        ImageView blueEllipse = (ImageView) ViewBindings.findChildViewById(view, id);
        if (blueEllipse != null) {
            id = R.id.btnNextMonth;
            ImageButton btnNextMonth = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (btnNextMonth != null) {
                id = R.id.btnPreviousMonth;
                ImageButton btnPreviousMonth = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (btnPreviousMonth != null) {
                    id = R.id.daysOfWeek;
                    LinearLayout daysOfWeek = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (daysOfWeek != null) {
                        // linearWithIcon and linearWithIcons are distinct ids, and both are
                        // required. If the first is found and the second is not, id is
                        // R.id.linearWithIcons when the throw runs.
                        id = R.id.linearWithIcon;
                        LinearLayout linearWithIcon = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearWithIcon != null) {
                            id = R.id.linearWithIcons;
                            LinearLayout linearWithIcons = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearWithIcons != null) {
                                id = R.id.redEllipse;
                                ImageView redEllipse = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (redEllipse != null) {
                                    id = R.id.rvDays;
                                    // The RecyclerView is only located here. This class attaches
                                    // no adapter or layout manager to it.
                                    RecyclerView rvDays = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvDays != null) {
                                        id = R.id.textWhiteEllipse;
                                        TextView textWhiteEllipse = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textWhiteEllipse != null) {
                                            id = R.id.tvMonth;
                                            TextView tvMonth = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvMonth != null) {
                                                id = R.id.whiteEllipse;
                                                ImageView whiteEllipse = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (whiteEllipse != null) {
                                                    // The root is cast to ConstraintLayout last, so a
                                                    // layout with every child but a different root class
                                                    // throws a ClassCastException rather than the
                                                    // missing-view error.
                                                    return new ItemHabitInfoMoreDaysBinding((ConstraintLayout) view, blueEllipse, btnNextMonth, btnPreviousMonth, daysOfWeek, linearWithIcon, linearWithIcons, redEllipse, rvDays, textWhiteEllipse, tvMonth, whiteEllipse);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a view that contains the first seven children but no rvDays leaves id at
        // R.id.rvDays, and the message ends with that id's package:type/entry name. The later
        // views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHabitInfoMoreDaysBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the ConstraintLayout itself. Attaching
     * happens through addView, and only when attachToParent is true.
     */
    public static ItemHabitInfoMoreDaysBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_more_days, viewGroup, false);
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
