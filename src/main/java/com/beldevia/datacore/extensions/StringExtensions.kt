package com.beldevia.datacore.extensions

/**
 * Truncates text more than [maxLength] characters and replaces it with [ellipsis]
 */
fun String.ellipsize(maxLength: Int, ellipsis: Char = '…'): String =
    if (this.length > maxLength) {
        // A zero length leaves no room for the ellipsis. Otherwise the result is exactly maxLength
        // long: "abcdef" with 4 gives "abc…".
        when (maxLength) {
            0 -> ""
            else -> this.substring(0, maxLength - 1) + ellipsis
        }
    } else {
        this
    }
