package com.beldevia.navigation.navigator.holder

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.beldevia.navigation.containers.ContainerActivity

/**
 * What the ApplicationNavigator works on while the activity is resumed: the activity's fragment
 * manager and container, and the host for drawer, dialogs and errors.
 */
class AppNavigatorHolder(
    internal val activity: FragmentActivity,
    internal val host: ContainerActivity,
    @IdRes internal val containerId: Int
) {
    internal val fragmentManager
        get() = activity.supportFragmentManager
}
