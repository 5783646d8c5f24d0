/*
 * Wraps the single TextView that forms the whole item_habit_dropdown_option layout. Callers either
 * inflate that layout through this class or wrap a TextView they already hold, then read it back
 * from getRoot.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldevia.ticktime.habits.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemHabitDropdownOptionBinding implements ViewBinding {
    private final TextView rootView;

    private ItemHabitDropdownOptionBinding(TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view is rejected with a NullPointerException naming rootView. A view that is not a
     * TextView fails the cast with a ClassCastException.
     */
    public static ItemHabitDropdownOptionBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ItemHabitDropdownOptionBinding((TextView) view);
    }

    public static ItemHabitDropdownOptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHabitDropdownOptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_dropdown_option, viewGroup, false);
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
