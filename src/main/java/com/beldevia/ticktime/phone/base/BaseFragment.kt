/*
 * onCreateView inflates the subclass layout without attaching it to the container, then
 * onViewCreated calls initView, the place for view setup and subscribe calls.
 */
package com.beldevia.ticktime.phone.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import moxy.MvpAppCompatFragment

/**
 * Moxy fragment that inflates getLayoutResource() and calls initView() once the view exists.
 */
abstract class BaseFragment : MvpAppCompatFragment() {

    abstract fun getLayoutResource(): Int

    open fun initView() {}

    /**
     * Observes while the view exists.
     */
    fun <T> subscribe(liveData: LiveData<T>, observer: (T) -> Unit) {
        // viewLifecycleOwner throws outside the view's lifetime, so call this from initView or
        // later.
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResource(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
