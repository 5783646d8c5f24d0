/*
 * Generic helpers that add only non-null map entries, return a receiver unchanged, and run a
 * lambda only when both values are non-null.
 */
package com.beldevia.datacore.extensions

inline fun <KEY, VALUE> MutableMap<KEY, VALUE>.putNotNull(
    vararg entries: Pair<KEY, VALUE?>): MutableMap<KEY, VALUE> {
    entries.forEach {
        if (it.second != null) {
            put(it.first, it.second!!)
        }
    }

    return this
}

val <T> T.exhaustive: T
    get() = this

inline fun <A, B, R> ifNotNull(a: A?, b: B?, code: (A, B) -> R): R? {
    return if (a != null && b != null) {
        code(a, b)
    } else {
        null
    }
}
