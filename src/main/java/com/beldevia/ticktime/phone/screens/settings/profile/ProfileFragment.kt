/*
 * Displays the profile screen from fragment_profile. It fills the email field once from
 * ProfileViewModel and routes the toolbar's navigation click to the view model's back handling.
 */
package com.beldevia.ticktime.phone.screens.settings.profile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment() {

    // View model resolved through the Koin scope of this fragment
    private val viewModel: ProfileViewModel by viewModel()

    override val layoutRes: Int = R.layout.fragment_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbarProfile)
            .setNavigationOnClickListener { viewModel.onBackPressed() }

        // The email is read once when the view is created, so later changes in the repository are
        // not shown until the view is recreated.
        view.findViewById<EditText>(R.id.etEmail).setText(viewModel.getEmail())
    }

    companion object {
        fun newInstance() = ProfileFragment()
    }
}
