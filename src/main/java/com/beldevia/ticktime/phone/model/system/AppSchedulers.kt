/*
 * Hands out the standard RxJava schedulers, with ui mapped to the Android main thread, behind
 * SchedulersProvider so another provider can be injected.
 */
package com.beldevia.ticktime.phone.model.system

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Позволяет использовать планировщики RxJava
 *
 */
class AppSchedulers : SchedulersProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun computation(): Scheduler = Schedulers.computation()
    override fun newThread(): Scheduler = Schedulers.newThread()
    override fun trampoline(): Scheduler = Schedulers.trampoline()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
