/*
 * Names four calendar periods, ordered from shortest to longest.
 */
package com.beldevia.ticktime.phone.util

enum class FormatType {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
