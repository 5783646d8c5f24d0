/*
 * Binds one cell of the view_tariffs_compare_field_cell layout: a frame holding an icon image and
 * a value text. The inflate methods build the frame and pass it to bind, which needs both children
 * and throws, naming the first one absent.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTariffsCompareFieldCellBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvValue;

    private ViewTariffsCompareFieldCellBinding(FrameLayout rootView, AppCompatImageView ivIcon,
            AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvValue = tvValue;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewTariffsCompareFieldCellBinding inflate(LayoutInflater inflater) {
        // A null parent means the cell gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    public static ViewTariffsCompareFieldCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflating unattached, so the cell frame stays the
        // bound root. attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.view_tariffs_compare_field_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewTariffsCompareFieldCellBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        // If ivIcon is missing, the search ends at once and tvValue is not looked up; the error
        // then names ivIcon.
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatTextView tvValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new ViewTariffsCompareFieldCellBinding((FrameLayout) rootView, ivIcon, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
