package com.beldevia.navigation.navigator

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.holder.AppNavigatorHolder
import com.beldevia.navigation.screens.CustomAnimation
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.navigation.screens.FragmentScreen

/**
 * The app's navigator (one for the app): runs each command on the resumed activity's fragment
 * manager and container (see ContainerActivity). Commands given while no activity is resumed wait
 * for the next one; commands from other threads run on the main thread.
 */
class ApplicationNavigator {
    internal var defaultAnimation: CustomAnimation? = null
        private set
    private var holder: AppNavigatorHolder? = null
    private val pending = mutableListOf<(AppNavigatorHolder) -> Unit>()
    private val scopedNavigators = mutableMapOf<String, ScopedNavigator>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun setDefaultFragmentAnimation(animation: CustomAnimation) {
        defaultAnimation = animation
    }

    /** The navigator of one pager page, the same one for each call with [scopeName]. */
    fun getScopedNavigator(scopeName: String): ScopedNavigator =
        scopedNavigators.getOrPut(scopeName) { ScopedNavigator(scopeName, this) }

    internal fun attach(holder: AppNavigatorHolder) {
        this.holder = holder
        val commands = pending.toList()
        pending.clear()
        commands.forEach { it(holder) }
    }

    internal fun detach(holder: AppNavigatorHolder) {
        if (this.holder === holder) this.holder = null
    }

    internal fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun execute(command: (AppNavigatorHolder) -> Unit) = onMain {
        val holder = holder
        if (holder != null) command(holder) else pending += command
    }

    fun navigateTo(screen: FragmentScreen) = execute {
        it.fragmentManager.open(it.containerId, screen, screen.createFragment(), defaultAnimation, true)
    }

    /** Back one screen; at the root screen the activity finishes. */
    fun popScreen() = execute {
        if (it.fragmentManager.backStackEntryCount > 0) it.fragmentManager.popBackStack() else it.activity.finish()
    }

    /** Back to the last screen of [screen]'s class, or to the root screen when there is none. */
    fun backTo(screen: FragmentScreen) = execute {
        val fm = it.fragmentManager
        if ((0 until fm.backStackEntryCount).any { i -> fm.getBackStackEntryAt(i).name == screen.screenKey }) {
            fm.popBackStack(screen.screenKey, 0)
        } else {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /** Clears the back stack and shows [screen] as the root screen. */
    fun setRootScreen(screen: FragmentScreen) = execute {
        it.fragmentManager.setRoot(it.containerId, screen, screen.createFragment(), defaultAnimation)
    }

    fun showDialogFragment(screen: DialogFragmentScreen) = execute {
        it.fragmentManager.showDialog(screen.tag, screen.getFragment())
    }

    fun dismissDialogFragment(tag: String) = execute { it.fragmentManager.dismissDialog(tag) }

    fun showToast(text: TextContainer, duration: Int = Toast.LENGTH_SHORT) = execute {
        Toast.makeText(it.activity, text.getTextValue(it.activity), duration).show()
    }

    fun openDrawer() = execute { it.host.openDrawerView() }

    /** The activity shows the error; a screen it returns is opened. */
    fun handleError(throwable: Throwable) = execute { holder ->
        (holder.host.handleError(throwable, false) as? FragmentScreen)?.let { navigateTo(it) }
    }

    /** [handleError] from any thread (e.g. a CoroutineExceptionHandler), always posted to the main thread. */
    fun handleErrorOnMain(throwable: Throwable) {
        mainHandler.post { handleError(throwable) }
    }

    fun showLogoutWarningDialog(positive: (() -> Unit)?, negative: (() -> Unit)?) = execute {
        it.host.showLogoutWarningDialog(positive, negative)
    }

    fun viewContent(url: String) = execute {
        it.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * An alert dialog with two buttons. The other showDialog forms name the same parameters
     * differently (their callers pass every argument by name) and come here.
     */
    fun showDialog(
        title: TextContainer? = null,
        message: TextContainer,
        positiveButtonText: TextContainer,
        negativeButtonText: TextContainer,
        positiveListener: (DialogInterface, Int) -> Unit,
        negativeListener: (DialogInterface, Int) -> Unit,
        cancelable: Boolean = true
    ) = execute {
        AlertDialog.Builder(it.activity)
            .setTitle(title?.getTextValue(it.activity))
            .setMessage(message.getTextValue(it.activity))
            .setPositiveButton(positiveButtonText.getTextValue(it.activity), positiveListener)
            .setNegativeButton(negativeButtonText.getTextValue(it.activity), negativeListener)
            .setCancelable(cancelable)
            .show()
    }

    /** Named like CommentViewModel's call; the order differs from the form above only so both can exist. */
    fun showDialog(
        title: TextContainer,
        message: TextContainer,
        positiveButton: TextContainer,
        negativeButton: TextContainer,
        cancelable: Boolean = true,
        positiveAction: (DialogInterface, Int) -> Unit,
        negativeAction: (DialogInterface, Int) -> Unit
    ) = showDialog(
        title = title, message = message, positiveButtonText = positiveButton, negativeButtonText = negativeButton,
        positiveListener = positiveAction, negativeListener = negativeAction, cancelable = cancelable
    )

    /** Named like TimerCreationViewModel's call. */
    fun showDialog(
        title: TextContainer,
        description: TextContainer,
        positiveButton: TextContainer,
        negativeButton: TextContainer,
        onPositiveAction: (DialogInterface, Int) -> Unit,
        onNegativeAction: (DialogInterface, Int) -> Unit
    ) = showDialog(
        title = title, message = description, positiveButtonText = positiveButton, negativeButtonText = negativeButton,
        positiveListener = onPositiveAction, negativeListener = onNegativeAction
    )

    /** Named like HabitCreationViewModel's call (no title). */
    fun showDialog(
        message: TextContainer,
        positiveButtonText: TextContainer,
        onPositiveButtonClick: (DialogInterface, Int) -> Unit,
        negativeButtonText: TextContainer,
        onNegativeButtonClick: (DialogInterface, Int) -> Unit
    ) = showDialog(
        message = message, positiveButtonText = positiveButtonText, negativeButtonText = negativeButtonText,
        positiveListener = onPositiveButtonClick, negativeListener = onNegativeButtonClick
    )
}

/** Shows [fragment] in the container, with the screen's animation or [default]; back stack entries are named by screen. */
internal fun FragmentManager.open(
    containerId: Int,
    screen: FragmentScreen,
    fragment: Fragment,
    default: CustomAnimation?,
    addToBackStack: Boolean
) {
    val animation = screen.customAnimation ?: default
    val transaction = beginTransaction()
    animation?.let { transaction.setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit) }
    transaction.replace(containerId, fragment)
    if (addToBackStack) transaction.addToBackStack(screen.screenKey)
    transaction.commit()
}

internal fun FragmentManager.setRoot(containerId: Int, screen: FragmentScreen, fragment: Fragment, default: CustomAnimation?) {
    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    open(containerId, screen, fragment, default, false)
}

internal fun FragmentManager.showDialog(tag: String, fragment: Fragment) = (fragment as DialogFragment).show(this, tag)

/** Dismisses the dialog of [tag], also one whose show is still pending. */
internal fun FragmentManager.dismissDialog(tag: String) {
    executePendingTransactions()
    (findFragmentByTag(tag) as? DialogFragment)?.dismiss()
}
