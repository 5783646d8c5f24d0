/*
 * Binds the profile screen: a ConstraintLayout root with a toolbar, four EditText inputs, a label,
 * a MaterialButton and a ConstraintLayout Group. inflate builds the view tree, and bind checks
 * eight children in a fixed order. bind builds the binding only when every child is found;
 * otherwise it throws with the first missing id's resource name.
 */
package com.beldevia.ticktime.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.beldevia.ticktime.phone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btnAuthEmail;

    public final EditText etEmail;

    public final EditText etNewPassword;

    public final EditText etNickname;

    public final EditText etOldPassword;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
     * it references, so it acts as one handle for showing or hiding those views together.
     */
    public final Group groupPassword;

    /**
     * The AndroidX Toolbar; the layout must declare that class for toolbarProfile or the cast in
     * bind throws ClassCastException.
     */
    public final Toolbar toolbarProfile;

    public final TextView tvPasswordLabel;

    private FragmentProfileBinding(ConstraintLayout rootView, MaterialButton btnAuthEmail,
            EditText etEmail, EditText etNewPassword, EditText etNickname, EditText etOldPassword,
            Group groupPassword, Toolbar toolbarProfile, TextView tvPasswordLabel) {
        this.rootView = rootView;
        this.btnAuthEmail = btnAuthEmail;
        this.etEmail = etEmail;
        this.etNewPassword = etNewPassword;
        this.etNickname = etNickname;
        this.etOldPassword = etOldPassword;
        this.groupPassword = groupPassword;
        this.toolbarProfile = toolbarProfile;
        this.tvPasswordLabel = tvPasswordLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent, so inflate returns the new root.
        // Passing the parent still lets layout_ attributes on the root become real layout params.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProfileBinding bind(View rootView) {
        // Each lookup sets id first so that a missing view can be reported by name.
        int id;
        // Eight lookups run in the order written. A layout missing both etEmail and
        // tvPasswordLabel reports etEmail, because the first break leaves id at that value.
        missingId: {
            id = R.id.btnAuthEmail;
            MaterialButton btnAuthEmail = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAuthEmail == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            EditText etNewPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etNickname;
            EditText etNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.etOldPassword;
            EditText etOldPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.groupPassword;
            // The Group is looked up like any other child, so it must carry this id in the layout
            // even though it draws nothing.
            Group groupPassword = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupPassword == null) {
                break missingId;
            }

            id = R.id.toolbarProfile;
            Toolbar toolbarProfile = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfile == null) {
                break missingId;
            }

            id = R.id.tvPasswordLabel;
            TextView tvPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLabel == null) {
                break missingId;
            }

            // The root cast runs only after all eight children were found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException instead of the missing-view
            // error.
            return new FragmentProfileBinding((ConstraintLayout) rootView, btnAuthEmail, etEmail,
                    etNewPassword, etNickname, etOldPassword, groupPassword, toolbarProfile,
                    tvPasswordLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
