/*
 * Holds the lone TextView that is the entire item_habit_icon_selection_category layout. Both
 * inflate overloads end in bind, which does the only check, so every instance wraps a non-null
 * TextView.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldevia.ticktime.habits.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemHabitIconSelectionCategoryBinding implements ViewBinding {
    private final TextView rootView;

    private ItemHabitIconSelectionCategoryBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static ItemHabitIconSelectionCategoryBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ItemHabitIconSelectionCategoryBinding((TextView) view);
    }

    public static ItemHabitIconSelectionCategoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the inflater returns the item's
     * own root rather than the parent, and the view is added by hand afterwards. If attachToParent
     * is true and viewGroup is null, addView throws.
     */
    public static ItemHabitIconSelectionCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_icon_selection_category, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
