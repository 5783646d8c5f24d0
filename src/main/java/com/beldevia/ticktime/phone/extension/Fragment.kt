/*
 * Merges key-value pairs into a fragment's arguments, creating the bundle when absent, and returns
 * the same fragment for chaining.
 */
package com.beldevia.ticktime.phone.extension

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun Fragment.withArgs(vararg pairs: Pair<String, Any?>): Fragment {
    val bundle = bundleOf(*pairs)
    arguments?.putAll(bundle) ?: run {
        arguments = bundle
    }
    return this
}
