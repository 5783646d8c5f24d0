/*
 * Looks up a value by key in an Activity's intent extras or a Fragment's arguments bundle and
 * casts it to the requested type. The lazy variants wait until first access and then cache the
 * result. The get variants read the bundle straight away. The NotNull variants throw
 * IllegalArgumentException carrying the key when no value results.
 */
package com.beldevia.ticktime.phone.extension

import android.app.Activity
import androidx.fragment.app.Fragment

inline fun <reified T> Activity.extra(key: String, default: T? = null) = lazy {
    // A missing key, a null bundle or a value of another type all give null from the safe cast, so
    // the default is returned instead.
    intent?.extras?.get(key) as? T ?: default
}

inline fun <reified T> Activity.extraNotNull(key: String, default: T? = null) =
    lazy { intent?.extras?.get(key) as? T ?: default ?: throw IllegalArgumentException(key) }

inline fun <reified T> Activity.getExtra(key: String, default: T? = null) =
    intent?.extras?.get(key) as? T ?: default

inline fun <reified T> Activity.getExtraNotNull(key: String, default: T? = null) =
    intent?.extras?.get(key) as? T ?: default ?: throw IllegalArgumentException(key)


inline fun <reified T> Fragment.extra(key: String, default: T? = null) = lazy {
    this.arguments?.get(key) as? T ?: default
}

inline fun <reified T> Fragment.extraNotNull(key: String, default: T? = null) =
    lazy { this.arguments?.get(key) as? T ?: default ?: throw IllegalArgumentException(key) }

inline fun <reified T> Fragment.getExtra(key: String, default: T? = null) =
    arguments?.get(key) as? T ?: default

inline fun <reified T> Fragment.getExtraNotNull(key: String, default: T? = null) =
    arguments?.get(key) as? T
        ?: default ?: throw IllegalArgumentException(key)
