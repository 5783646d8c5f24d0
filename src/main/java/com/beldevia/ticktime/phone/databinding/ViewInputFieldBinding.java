package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.beldevia.ticktime.phone.R;

import java.util.Objects;

import unnamed.cl4;
import unnamed.hl4;

/**
 * The root is whatever view bind receives, with no cast, so any view type is accepted.
 */
public final class ViewInputFieldBinding implements cl4 {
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

    /**
     * parent is required because the layout's views are inflated into it. Binding then runs on
     * parent, so getRoot returns the parent itself, not a new view.
     */
    public static ViewInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_input_field, parent);
        return bind(parent);
    }

    /**
     * Fails on the first missing ID: btPassword before etInput.
     */
    public static ViewInputFieldBinding bind(View rootView) {
        // id holds the view ID being looked up, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btPassword;
            AppCompatImageButton btPassword = (AppCompatImageButton) hl4.a(rootView, id);
            if (btPassword == null) {
                break missingId;
            }

            id = R.id.etInput;
            AppCompatEditText etInput = (AppCompatEditText) hl4.a(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            return new ViewInputFieldBinding(rootView, btPassword, etInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
