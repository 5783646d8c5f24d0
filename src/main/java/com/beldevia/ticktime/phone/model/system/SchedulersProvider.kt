/*
 * Names the RxJava schedulers the app needs, so an implementation can be swapped.
 */
package com.beldevia.ticktime.phone.model.system

import io.reactivex.Scheduler

/**
 * Описание планировщиков RxJava
 *
 */
interface SchedulersProvider {

    fun io(): Scheduler

    fun computation(): Scheduler

    fun newThread(): Scheduler

    fun trampoline(): Scheduler

    fun ui(): Scheduler
}
