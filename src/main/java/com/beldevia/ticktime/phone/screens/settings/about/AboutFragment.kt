/*
 * Shows the about screen: a toolbar whose back arrow leaves the screen and reopens the navigation
 * drawer, the installed app version filled into a string resource, and a logo button that opens a
 * web page in an outside viewer. layoutRes supplies the layout to BaseFragment, and all views are
 * looked up in onViewCreated.
 */
package com.beldevia.ticktime.phone.screens.settings.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.base.BaseFragment
import org.koin.android.ext.android.inject

class AboutFragment : BaseFragment() {

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    private val navigator: ApplicationNavigator by inject()

    override val layoutRes: Int get() {
        return R.layout.fragment_about
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbarAbout).setNavigationOnClickListener {
            // The back step runs first and the drawer is opened after it, so one tap both leaves
            // this screen and brings the drawer back.
            requireActivity().onBackPressed()
            navigator.openDrawer()
        }

        // Flags 0 ask for no extra package data, since only versionName is read.
        val version = requireActivity().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        requireView().findViewById<TextView>(R.id.tvAppVersion).text =
            String.format(getString(R.string.other_version), version)

        requireView().findViewById<ImageButton>(R.id.icBeldeVia).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://studio.example")).apply {
                // This flag brings an already running matching activity to the front instead of
                // starting a new copy.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
            startActivity(intent)
        }
    }
}
