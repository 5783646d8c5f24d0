package com.beldevia.datacore.coroutines

/**
 * Because equals always returns false, equality-based deduplication never drops a trigger, even
 * one for the same page.
 */
data class PageTrigger<T>(val page: T) {
    // A trigger is never equal to anything, not even to itself
    override fun equals(other: Any?): Boolean {
        return false
    }
}
