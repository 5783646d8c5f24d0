package com.beldevia.ticktime.phone.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Moxy presenter whose subscriptions marked untilDestroy() are disposed in onDestroy or by onClear.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val destroyDisposables = CompositeDisposable()

    protected fun Disposable.untilDestroy() {
        destroyDisposables.add(this)
    }

    /**
     * Drops the subscriptions made so far; new ones may follow.
     */
    fun onClear() {
        destroyDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyDisposables.dispose()
    }
}
