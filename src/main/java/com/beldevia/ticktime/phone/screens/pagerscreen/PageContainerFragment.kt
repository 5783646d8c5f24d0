package com.beldevia.ticktime.phone.screens.pagerscreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.beldevia.navigation.BackButtonListener
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.navigator.ScopedNavigator
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.di.findNearestScopeName
import com.beldevia.ticktime.phone.extension.withArgs
import org.koin.android.ext.android.get

/**
 * One pager page: hosts the screens of its scope in fragmentContainerPage, driven by the page's
 * ScopedNavigator, and starts with the scope's root screen from PagerHelper.
 */
class PageContainerFragment : Fragment(R.layout.fragment_page_container), BackButtonListener {

    companion object {
        fun newInstance(scopeName: String): Fragment =
            PageContainerFragment().withArgs("ScopedNavigator:scope_name" to scopeName)
    }

    private val scopeName: String by lazy { requireNotNull(findNearestScopeName()) }

    private val navigator: ScopedNavigator by lazy {
        get<ApplicationNavigator>().getScopedNavigator(scopeName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.attach(this, R.id.fragmentContainerPage)
        // A recreated page gets its screens back from the saved state.
        if (savedInstanceState == null) {
            navigator.setRootScreen(PagerHelper.getScreenForScopeName(scopeName) as FragmentScreen)
        }
    }

    /**
     * The page's screen handles back first, then the page's back stack; at the page's root screen
     * back is left to the pager.
     */
    override fun onBackPressed(): Boolean {
        val screen = childFragmentManager.findFragmentById(R.id.fragmentContainerPage)
        return when {
            (screen as? BackButtonListener)?.onBackPressed() == true -> true
            childFragmentManager.backStackEntryCount > 0 -> {
                navigator.popScreen()
                true
            }
            else -> false
        }
    }
}
