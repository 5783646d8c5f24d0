/*
 * Binds item_habit_info_notification, whose root is a Material Components MaterialCardView holding
 * one required TextView, tvNotification, exposed as a public final field. getRoot returns the card
 * with its concrete type.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoNotificationBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView tvNotification;

    private ItemHabitInfoNotificationBinding(MaterialCardView rootView, TextView tvNotification) {
        this.rootView = rootView;
        this.tvNotification = tvNotification;
    }

    /**
     * The single child is looked up first, and the root is cast to MaterialCardView only if that
     * child was found. A missing tvNotification gives a NullPointerException with its resource
     * name, while a root of another class gives a ClassCastException.
     */
    public static ItemHabitInfoNotificationBinding bind(View view) {
        int id = R.id.tvNotification;
        TextView tvNotification = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvNotification != null) {
            return new ItemHabitInfoNotificationBinding((MaterialCardView) view, tvNotification);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached with no parent, leaving the caller to add the card to a container.
     */
    public static ItemHabitInfoNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHabitInfoNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
