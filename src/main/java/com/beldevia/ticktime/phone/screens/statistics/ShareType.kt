/*
 * Names the two formats a statistics card can be shared as.
 */
package com.beldevia.ticktime.phone.screens.statistics

enum class ShareType {
    PNG, CSV
}
