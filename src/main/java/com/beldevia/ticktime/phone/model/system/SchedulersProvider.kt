package com.beldevia.ticktime.phone.model.system

import unnamed.nj3

/**
 * Описание планировщиков RxJava
 *
 */
interface SchedulersProvider {

    /**
     * All five methods share one return type, so implementations differ only in which instance
     * they return.
     */
    fun io(): nj3

    fun computation(): nj3

    fun newThread(): nj3

    fun trampoline(): nj3

    fun ui(): nj3
}
