package com.beldevia.navigation.containers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.beldevia.navigation.BackButtonListener
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.navigator.holder.AppNavigatorHolder
import com.beldevia.navigation.screens.BaseAppScreen

/**
 * An activity whose screens are fragments in [containerId], driven by [navigator]. The navigator
 * works on [navigatorHolder] while the activity is resumed; commands given meanwhile wait for it.
 */
abstract class ContainerActivity : AppCompatActivity() {
    abstract val navigator: ApplicationNavigator
    abstract val navigatorHolder: AppNavigatorHolder
    abstract val containerId: Int
    abstract val snackBarContainer: View

    /** Shows the error; a returned screen is opened. */
    abstract fun handleError(throwable: Throwable, skipIfForeground: Boolean): BaseAppScreen?

    abstract fun openDrawerView()

    abstract fun showLogoutWarningDialog(positiveAction: (() -> Unit)?, negativeAction: (() -> Unit)?)

    abstract fun showAppDiscountedDialog(onUpdateClicked: () -> Unit)

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigator.attach(navigatorHolder)
    }

    override fun onPause() {
        navigator.detach(navigatorHolder)
        super.onPause()
    }

    /**
     * The screen in the container handles back first; otherwise the navigator pops it (and
     * finishes the activity at its root screen).
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((supportFragmentManager.findFragmentById(containerId) as? BackButtonListener)?.onBackPressed() != true) {
            navigator.popScreen()
        }
    }
}
