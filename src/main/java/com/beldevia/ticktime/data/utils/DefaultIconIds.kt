/*
 * Groups fixed string ids as compile-time constants inlined at each use.
 */
package com.beldevia.ticktime.data.utils

object DefaultIconIds {
    const val REST: String = "sofa"
    const val WORK: String = "work"
    const val MOON = "moon"
    const val CHAT = "chat"
    const val CAR = "car"
}
