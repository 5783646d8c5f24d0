/*
 * Binds an input field made of an edit text and an image button. The field is inflated straight
 * into a caller's parent rather than under a root of its own, so the binding's root is that
 * parent.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.beldevia.ticktime.phone.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewInputFieldBinding implements ViewBinding {
    /**
     * Whatever view bind was given, which after inflate is the caller's parent.
     */
    private final View rootView;

    public final AppCompatImageButton btPassword;

    public final AppCompatEditText etInput;

    private ViewInputFieldBinding(View rootView, AppCompatImageButton btPassword,
            AppCompatEditText etInput) {
        this.rootView = rootView;
        this.btPassword = btPassword;
        this.etInput = etInput;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails fast with a NullPointerException naming parent, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent, so the new children land
        // directly in parent and bind searches there.
        inflater.inflate(R.layout.view_input_field, parent);
        return bind(parent);
    }

    public static ViewInputFieldBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btPassword;
            AppCompatImageButton btPassword = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btPassword == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            // No cast on the root, so any view holding both IDs can be bound.
            return new ViewInputFieldBinding(rootView, btPassword, etInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
