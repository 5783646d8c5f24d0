/*
 * Wraps the AspectImageView that is both the root and the only view of
 * item_habit_icon_selection_icon. Inflating and binding both go through bind, and getRoot returns
 * that view with its concrete type.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldevia.ticktime.habits.R;
import com.beldevia.uicore.views.AspectImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemHabitIconSelectionIconBinding implements ViewBinding {
    private final AspectImageView rootView;

    private ItemHabitIconSelectionIconBinding(AspectImageView rootView) {
        this.rootView = rootView;
    }

    /**
     * A root of any class other than AspectImageView fails this cast with a ClassCastException.
     */
    public static ItemHabitIconSelectionIconBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ItemHabitIconSelectionIconBinding((AspectImageView) view);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    public static ItemHabitIconSelectionIconBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHabitIconSelectionIconBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_icon_selection_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public AspectImageView getRoot() {
        return this.rootView;
    }
}
