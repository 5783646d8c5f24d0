/*
 * Binds a category item whose whole layout is a single TextView, so the root itself is the only
 * view held and no children are looked up.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTimerIconSelectionCategoryBinding implements ViewBinding {
    private final TextView rootView;
    private ItemTimerIconSelectionCategoryBinding(TextView root) {
        super();
        this.rootView = root;
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView". A non-null view
     * that is not a TextView throws ClassCastException from the cast.
     */
    public static ItemTimerIconSelectionCategoryBinding bind(View rootView) {
        if(rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemTimerIconSelectionCategoryBinding(((TextView)rootView));
    }

    public static ItemTimerIconSelectionCategoryBinding inflate(LayoutInflater inflater) {
        return ItemTimerIconSelectionCategoryBinding.inflate(inflater, null, false);
    }

    public static ItemTimerIconSelectionCategoryBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflated layout's root must be a TextView for the following bind call to succeed.
        // The view is attached to the parent only when attachToParent is true, which then requires
        // a non-null parent.
        View v = inflater.inflate(R.layout.item_timer_icon_selection_category, parent, false);
        if(attachToParent) {
            parent.addView(v);
        }
        return ItemTimerIconSelectionCategoryBinding.bind(v);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
