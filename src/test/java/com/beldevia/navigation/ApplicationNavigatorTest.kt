/*
 * Runs ApplicationNavigator inside a Robolectric activity whose fragment container is the window's
 * content view. The test checks three things: a forward navigation and a pop change which fragment
 * is shown there, and popping the root finishes the activity. TestActivity fills in the
 * ContainerActivity members with no-op dialogs and no error screen. Screen hands the navigator a
 * fragment made by the test, so the shown fragment can be compared by identity. The main looper is
 * idled before each fragment lookup so that pending fragment transactions have run.
 */
package com.beldevia.navigation

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.beldevia.navigation.containers.ContainerActivity
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.navigator.holder.AppNavigatorHolder
import com.beldevia.navigation.screens.BaseAppScreen
import com.beldevia.navigation.screens.FragmentScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationNavigatorTest {

    class TestActivity : ContainerActivity() {
        override val navigator = ApplicationNavigator()
        override val navigatorHolder = AppNavigatorHolder(this, this, android.R.id.content)
        override val containerId = android.R.id.content
        override val snackBarContainer: View get() = window.decorView
        override fun handleError(throwable: Throwable, skipIfForeground: Boolean): BaseAppScreen? = null
        override fun openDrawerView() = Unit
        override fun showLogoutWarningDialog(positiveAction: (() -> Unit)?, negativeAction: (() -> Unit)?) = Unit
        override fun showAppDiscountedDialog(onUpdateClicked: () -> Unit) = Unit

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the AppCompat base sees an AppCompat theme while it
            // builds the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Returns the very instance it was built with, which lets assertSame tell which screen is on
     * top.
     */
    class Screen(private val fragment: Fragment) : FragmentScreen() {
        override fun createFragment() = fragment
    }

    @Test
    fun navigatesAndPopsInTheActivityContainer() {
        // Only created here: start and resume come after the root screen is given.
        val controller = Robolectric.buildActivity(TestActivity::class.java).create()
        val activity = controller.get()
        val root = Fragment()
        val next = Fragment()
        // Given before the activity resumes, as RootActivity.onCreate does: runs once it resumes.
        activity.navigator.setRootScreen(Screen(root))
        controller.start().resume()
        activity.navigator.navigateTo(Screen(next))
        // Without this idle the replace transaction is still queued and the container lookup sees
        // the old fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(next, activity.supportFragmentManager.findFragmentById(android.R.id.content))

        activity.navigator.popScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(root, activity.supportFragmentManager.findFragmentById(android.R.id.content))
        assertFalse(activity.isFinishing)

        // With only the root left, one more pop finishes the activity instead of emptying the
        // container, and the test reads isFinishing with no looper idle.
        activity.navigator.popScreen()
        assertTrue(activity.isFinishing)
    }
}
