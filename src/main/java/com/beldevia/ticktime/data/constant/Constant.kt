/*
 * Compile-time boolean switches; being const, they are inlined wherever read.
 */
package com.beldevia.ticktime.data.constant

object Constant {
    const val SYNCH_ENABLED = true
    const val FEATURE_TODO_ACHIEVMENT_ENABLED = false
    const val GOOGLE_SUBSCRIBE_ENABLED = false
}
