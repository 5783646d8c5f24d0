/*
 * Hosts the main screen as a ViewPager2 whose pages change only through the bottom navigation
 * menu, with swiping turned off. A menu click goes to the view model, which publishes the target
 * through selectedNavigationPosition. Its observer then moves the pager, and the page-change
 * callback checks the matching menu item. The fragment also passes window insets to the menu and
 * child pages, hides the menu while the soft keyboard is open, and sets the focus badge from view
 * model state.
 */
package com.beldevia.ticktime.phone.screens.pagerscreen

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.beldevia.navigation.BackButtonListener
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.ticktime.phone.service.SoundService
import com.beldevia.ticktime.phone.util.AppRateUtil
import com.beldevia.uicore.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_pager.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Экран с view pager-ом, переключение вкладок происходит кликом
 * на кнопки меню внизу экрана, свайп между вкладками отключён
 */
class PagerFragment : BaseFragment(), BackButtonListener {

    private val viewModel by viewModel<PagerViewModel>()

    private val appRateUtil by inject<AppRateUtil>()

    override fun onBackPressed(): Boolean {
        // The last resumed child fragment gets the back press first, if it implements
        // BackButtonListener. The view model handles it only when the child is missing or returns
        // false.
        return (childFragmentManager.fragments
            .findLast { it.isResumed }
            .let { it as? BackButtonListener }
            ?.onBackPressed() ?: false) || viewModel.handleBackPressed()
    }

    override val layoutRes: Int
        get() = R.layout.fragment_pager

    override fun onResume() {
        super.onResume()
        // The same lazy listener instance is added here and removed in onPause, so it is attached
        // only while the fragment is resumed.
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onPause() {
        super.onPause()
        activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first.
        appRateUtil.rateAppIfRequired(this.requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bnvMain.menu.findItem(R.id.todolist).isVisible = false

        vpMain.apply {
            adapter = VpMainAdapter(this@PagerFragment)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            offscreenPageLimit = PAGER_LIMIT
            // With swiping disabled, the page changes only through setCurrentItem.
            isUserInputEnabled = false

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the checked menu item in step with the pager, including changes made
                    // by the view model.
                    bnvMain.menu.findItem(PagerHelper.getMenuItemIdForPosition(position))
                        .isChecked = true
                }
            })
        }

        bnvMain.setOnNavigationItemSelectedListener { item ->
            viewModel.onNavigationItemClicked(
                PagerHelper.getPositionForMenuItemId(item.itemId),
                item.itemId,
                vpMain.currentItem
            )
            // Returning false keeps the menu from checking the item at click time. The item is
            // checked in onPageSelected only once the view model actually moves the pager.
            return@setOnNavigationItemSelectedListener false
        }

        vpMain.setOnApplyWindowInsetsListener { _, insets ->
            // Пропагейтим инсеты вручную (внутри активити), чтобы можно было
            // в дочерних фрагментах использовать setOnApplyWindowInsetsListener
            // и задавать вручную нужные им отступы
            // Так-же отправим инсеты в нижнее меню, чтобы там
            // работало поглощение инсетов
            bnvMain.onApplyWindowInsets(insets)
            // Each child view gets the same insets so it can apply its own padding.
            for (frag in childFragmentManager.fragments) {
                frag.view?.onApplyWindowInsets(insets)
            }
            insets
        }

        viewModel.focusBadgeState.observeWithView {
            if (it) {
                this.bnvMain.getOrCreateBadge(R.id.focus)
                // Turning the badge on also stops SoundService.
                requireActivity().stopService(Intent(requireContext(), SoundService::class.java))
            } else {
                this.bnvMain.removeBadge(R.id.focus)
            }
        }

        viewModel.selectedNavigationPosition.observeWithView {
            // false switches pages without the scroll animation.
            vpMain.setCurrentItem(
                it, false
            )
        }

        (arguments?.get(EXTRA_PAGE) as? MainScreenPage)?.let { page ->
            if (page == MainScreenPage.FOCUS) {
                val position = PagerHelper.getPositionForMenuItemId(R.id.focus)
                // 0 is passed as the current position here, not vpMain.currentItem.
                viewModel.onNavigationItemClicked(position, R.id.focus, 0)
            }
            // The argument is removed so that a later view creation does not open the focus page
            // again.
            arguments?.remove(EXTRA_PAGE)
        }
    }

    fun openFocusIfRequired() {
        val position = vpMain.currentItem
        val positionFocus = PagerHelper.getPositionForMenuItemId(R.id.focus)
        if (position != positionFocus) {
            // Navigation is skipped when the pager already shows the focus page.
            viewModel.onNavigationItemClicked(positionFocus, R.id.focus, position)
        }
    }

    private val keyboardListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            activityRoot.getWindowVisibleDisplayFrame(r)
            val screenHeight = activityRoot.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // Example with a 2000 px root: a visible bottom of 1400 gives 600 ≥ 300, so the menu
            // is hidden. A bottom of 1900 gives 100 < 300, so the menu stays visible.
            val isKeyboardShown = keypadHeight >= screenHeight * 0.15
            bnvMain.visibility = if (isKeyboardShown) View.GONE else View.VISIBLE
        }
    }

    enum class MainScreenPage {
        MAIN,
        FOCUS,
        TIMELINE,
        STATISTICS
    }

    companion object {
        private const val EXTRA_PAGE = "extra_page"
        private const val PAGER_LIMIT = 5

        /**
         * The page is stored in the arguments and read once in onViewCreated.
         */
        fun newInstance(extraPage: MainScreenPage): Fragment =
            PagerFragment().withArgs(EXTRA_PAGE to extraPage)

    }
}
