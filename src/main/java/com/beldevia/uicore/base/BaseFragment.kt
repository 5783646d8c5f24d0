/*
 * Base fragment that inflates a subclass-supplied layout, optionally under a separate theme, and
 * can paint the host activity's window background. The background is applied in onAttach and again
 * on every onResume. A value of -1 in either open property means leave it unchanged.
 */
package com.beldevia.uicore.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.observe

abstract class BaseFragment : Fragment() {

    abstract val layoutRes: Int

    open val themeRes: Int = DEFAULT_THEME_VALUE

    /**
     * Passed to setBackgroundDrawableResource, so a color resource id works here.
     */
    open val backgroundColorRes: Int = DEFAULT_COLOR

    /**
     * Uses viewLifecycleOwner, so call it only while the view exists, between onCreateView and
     * onDestroyView; the observer stops when the view is destroyed.
     */
    fun <T> LiveData<T>.observeWithView(observer: (T) -> Unit) {
        observe(viewLifecycleOwner) { observer(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context is not an Activity, the cast yields null and nothing is set.
        backgroundColorRes.takeIf { it != DEFAULT_COLOR }?.also {
            (context as? Activity)?.window?.setBackgroundDrawableResource(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return if (themeRes == DEFAULT_THEME_VALUE) {
            inflater.inflate(layoutRes, container, false)
        } else {
            // The cloned inflater applies themeRes only to views inflated here; the activity's own
            // theme is left as it is.
            inflater.cloneInContext(ContextThemeWrapper(requireContext(), themeRes))
                .inflate(layoutRes, container, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting the background here restores it each time this fragment resumes.
        backgroundColorRes.takeIf { it != DEFAULT_COLOR }?.also {
            (context as? Activity)?.window?.setBackgroundDrawableResource(it)
        }
    }

    companion object {
        private const val DEFAULT_COLOR = -1
        private const val DEFAULT_THEME_VALUE = -1
    }
}
