package com.beldevia.navigation.navigator

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.navigation.screens.FragmentScreen

/**
 * The navigator of one pager page (from [ApplicationNavigator.getScopedNavigator]): works in the
 * page fragment's child fragment manager and container, given by [attach]. Commands run while the
 * page is started and wait otherwise. Each fragment it creates gets the argument
 * "ScopedNavigator:scope_name" = the scope name. Drawer, errors, alert dialogs and
 * [parentNavigateTo] go to the activity's navigator.
 */
class ScopedNavigator internal constructor(
    private val scopeName: String,
    private val parent: ApplicationNavigator
) {
    private var page: Fragment? = null
    private var containerId = 0
    private val pending = mutableListOf<(FragmentManager) -> Unit>()

    /** Binds the page fragment and its container (call from the page's onCreate). */
    fun attach(fragment: Fragment, @IdRes containerId: Int) {
        page = fragment
        this.containerId = containerId
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && page === fragment) {
                val commands = pending.toList()
                pending.clear()
                commands.forEach { it(fragment.childFragmentManager) }
            }
            if (event == Lifecycle.Event.ON_DESTROY && page === fragment) page = null
        })
    }

    private fun execute(command: (FragmentManager) -> Unit) = parent.onMain {
        val page = page
        if (page != null && page.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            command(page.childFragmentManager)
        } else {
            pending += command
        }
    }

    private fun <F : Fragment> F.inScope(): F = apply {
        arguments = (arguments ?: Bundle()).apply { putString(SCOPE_NAME_KEY, scopeName) }
    }

    /** Clears the page's back stack and shows [screen] as its root screen. */
    fun setRootScreen(screen: FragmentScreen) = execute {
        it.setRoot(containerId, screen, screen.createFragment().inScope(), parent.defaultAnimation)
    }

    /** Back one screen in the page; at the page's root screen, back in the activity. */
    fun popScreen() = execute {
        if (it.backStackEntryCount > 0) it.popBackStack() else parent.popScreen()
    }

    /** Opens [screen] in the activity's container, over the pager. */
    fun parentNavigateTo(screen: FragmentScreen) = parent.navigateTo(screen)

    fun showDialogFragment(screen: DialogFragmentScreen) = execute {
        it.showDialog(screen.tag, screen.getFragment().inScope())
    }

    fun dismissDialogFragment(tag: String) = execute { it.dismissDialog(tag) }

    fun openDrawer() = parent.openDrawer()

    fun handleErrorOnMain(throwable: Throwable) = parent.handleErrorOnMain(throwable)

    fun showDialog(
        title: TextContainer? = null,
        message: TextContainer,
        positiveButtonText: TextContainer,
        negativeButtonText: TextContainer,
        positiveListener: (DialogInterface, Int) -> Unit,
        negativeListener: (DialogInterface, Int) -> Unit,
        cancelable: Boolean = true
    ) = parent.showDialog(
        title = title, message = message, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText,
        positiveListener = positiveListener, negativeListener = negativeListener, cancelable = cancelable
    )

    private companion object {
        const val SCOPE_NAME_KEY = "ScopedNavigator:scope_name"
    }
}
