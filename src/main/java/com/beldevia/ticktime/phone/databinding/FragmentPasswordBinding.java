/*
 * Binds the password screen: a LinearLayout root with a toolbar, two TickTimeInputFieldView
 * inputs, a MaterialButton and three text views. Both inflate methods produce the tree and hand it
 * to bind. bind checks all seven children in turn and builds the binding only when every one is
 * found. Callers then read the public fields directly, and each child field is non-null on a
 * returned instance.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;
import com.beldevia.ticktime.phone.views.TickTimeInputFieldView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnPassword;

    /**
     * fieldPassword and fieldRepeatPassword share a type, so swapping their ids in the layout
     * would still bind without error; only the ids tell them apart.
     */
    public final TickTimeInputFieldView fieldPassword;

    public final TickTimeInputFieldView fieldRepeatPassword;

    public final Toolbar toolbarAuth;

    /**
     * Declared as AppCompatTextView while the other texts are plain TextView. The layout's tvError
     * must therefore be that class or a subclass, or the cast in bind throws.
     */
    public final AppCompatTextView tvError;

    public final TextView tvResetPassword;

    public final TextView tvTitle;

    private FragmentPasswordBinding(LinearLayout rootView, MaterialButton btnPassword,
            TickTimeInputFieldView fieldPassword, TickTimeInputFieldView fieldRepeatPassword,
            Toolbar toolbarAuth, AppCompatTextView tvError, TextView tvResetPassword,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnPassword = btnPassword;
        this.fieldPassword = fieldPassword;
        this.fieldRepeatPassword = fieldRepeatPassword;
        this.toolbarAuth = toolbarAuth;
        this.tvError = tvError;
        this.tvResetPassword = tvResetPassword;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. With attachToRoot false the call returns
        // the inflated root, and addView then attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPasswordBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        // Lookups go in the order written, so when several views are missing the exception names
        // the first one, here btnPassword before either field.
        missingId: {
            id = R.id.btnPassword;
            MaterialButton btnPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPassword == null) {
                break missingId;
            }

            id = R.id.fieldPassword;
            TickTimeInputFieldView fieldPassword = (TickTimeInputFieldView) ViewBindings.findChildViewById(rootView, id);
            if (fieldPassword == null) {
                break missingId;
            }

            id = R.id.fieldRepeatPassword;
            TickTimeInputFieldView fieldRepeatPassword = (TickTimeInputFieldView) ViewBindings.findChildViewById(rootView, id);
            if (fieldRepeatPassword == null) {
                break missingId;
            }

            id = R.id.toolbarAuth;
            Toolbar toolbarAuth = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarAuth == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvResetPassword;
            TextView tvResetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResetPassword == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast is done last, so a wrong root type surfaces as ClassCastException only
            // after all seven children were found.
            return new FragmentPasswordBinding((LinearLayout) rootView, btnPassword, fieldPassword,
                    fieldRepeatPassword, toolbarAuth, tvError, tvResetPassword, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
