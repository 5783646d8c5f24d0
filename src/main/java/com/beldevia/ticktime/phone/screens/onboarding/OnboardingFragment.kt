/*
 * Shows the onboarding pages as a horizontal list that snaps one page at a time, and leaves
 * onboarding by making the main pager page the root screen. The pages come from OnboardingHelper,
 * wrapped in ItemContent rows, and are served through a FastAdapter. Taps on each row's subscribe
 * button are collected as a throttled flow; each tap opens the Instagram profile and then takes
 * the same exit as the close button. That flow is launched in the view lifecycle scope, so it is
 * cancelled when the view is destroyed.
 */
package com.beldevia.ticktime.phone.screens.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.android.material.button.MaterialButton
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.screens.CustomSupportScreen
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.PagerScreen
import com.beldevia.ticktime.phone.screens.onboarding.adapter.ItemContent
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.clickHooks
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.android.synthetic.main.fragment_onboarding.view.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class OnboardingFragment : BaseFragment() {

    companion object {
        /**
         * Window handed to throttleFirst on the subscribe-tap flow below.
         */
        private const val DELAY = 300L
        fun newInstance(): OnboardingFragment {
            return OnboardingFragment()
        }
    }

    /**
     * Resolved lazily from Koin the first time it is used.
     */
    private val navigator: ApplicationNavigator by inject()

    override val layoutRes get() = R.layout.fragment_onboarding

    /**
     * Filled when the fragment is constructed, before any view exists, with one row per
     * OnboardingHelper entry, so the list is ready when onViewCreated attaches the adapter.
     */
    private val contentAdapter = ItemAdapter<ItemContent>().apply {
        setNewList(OnboardingHelper.values().map { ItemContent(it) })
    }
    private val fastAdapter = FastAdapter.with(contentAdapter)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireView()) {
            btClose.setOnClickListener {
                onBackPressed()
            }
            rvContent.apply {
                // A horizontal layout combined with PagerSnapHelper makes the list behave like a
                // pager, with one page snapping into place per swipe.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = fastAdapter
                PagerSnapHelper().attachToRecyclerView(this)
            }
            indicator.attachToRecyclerView(rvContent)
        }

        // clickHooks is given only the subscribe button of each bound row, so taps elsewhere on a
        // page are ignored; the collection stops with the view lifecycle scope.
        fastAdapter
            .clickHooks { item ->
                listOf(item.itemView.findViewById<MaterialButton>(R.id.btnSubscribe))
            }
            .throttleFirst(DELAY)
            .onEach {
                openInstagram()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shared exit used by the close button and after opening Instagram; it swaps the root screen
     * to the main pager page with animation disabled.
     */
    private fun onBackPressed() {
        val screen = PagerScreen(PagerFragment.MainScreenPage.MAIN)
        screen.withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
        navigator.setRootScreen(screen)
    }

    /**
     * First targets the app-style profile URI, restricted to the Instagram package; if no activity
     * handles it, ActivityNotFoundException triggers the plain web URL with no package set. It
     * then leaves onboarding either way.
     */
    private fun openInstagram() {
        val pathToId = Uri.parse("http://instagram.com/_u/demo_account")
        val fallbackUri = Uri.parse("http://instagram.com/demo_account")
        val instagramIntent = Intent(Intent.ACTION_VIEW, pathToId)
        instagramIntent.setPackage("com.instagram.android")
        try {
            startActivity(instagramIntent)
        } catch (ex: ActivityNotFoundException) {
            val fallbackIntent = Intent(Intent.ACTION_VIEW, fallbackUri)
            startActivity(fallbackIntent)
        }
        onBackPressed()
    }
}
