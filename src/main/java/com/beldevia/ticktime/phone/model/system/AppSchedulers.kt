package com.beldevia.ticktime.phone.model.system

import unnamed.nj3
import unnamed.tj3
import unnamed.z5

/**
 * Позволяет использовать планировщики RxJava
 *
 */
class AppSchedulers : SchedulersProvider {
    /**
     * Callers reach schedulers through SchedulersProvider, so another implementation can be
     * substituted.
     */
    override fun io(): nj3 = tj3.c()
    override fun computation(): nj3 = tj3.a()
    override fun newThread(): nj3 = tj3.d()
    override fun trampoline(): nj3 = tj3.f()
    override fun ui(): nj3 = z5.a()
}
