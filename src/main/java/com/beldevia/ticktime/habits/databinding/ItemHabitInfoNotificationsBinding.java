/*
 * Binds item_habit_info_notifications, a LinearLayout whose two required children, a RecyclerView
 * and a TextView, are exposed as public final fields. inflate produces the detached layout and
 * bind resolves both children before the object exists, so either both fields are set or binding
 * fails.
 */
package com.beldevia.ticktime.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.ticktime.habits.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHabitInfoNotificationsBinding implements ViewBinding {
    public final RecyclerView rvNotifications;
    private final LinearLayout rootView;
    public final TextView textReminders;

    private ItemHabitInfoNotificationsBinding(LinearLayout rootView, RecyclerView rvNotifications, TextView textReminders) {
        this.rootView = rootView;
        this.rvNotifications = rvNotifications;
        this.textReminders = textReminders;
    }

    /**
     * rvNotifications is searched first, and textReminders only after it is found. Because id is
     * updated between the two lookups, the throw names whichever was missing first, and names
     * rvNotifications when neither is present.
     */
    public static ItemHabitInfoNotificationsBinding bind(View view) {
        int id = R.id.rvNotifications;
        RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvNotifications != null) {
            id = R.id.textReminders;
            TextView textReminders = (TextView) ViewBindings.findChildViewById(view, id);
            if (textReminders != null) {
                return new ItemHabitInfoNotificationsBinding((LinearLayout) view, rvNotifications, textReminders);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHabitInfoNotificationsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the return value as the LinearLayout itself.
     * Attachment, if requested, happens through addView.
     */
    public static ItemHabitInfoNotificationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_habit_info_notifications, viewGroup, false);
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
