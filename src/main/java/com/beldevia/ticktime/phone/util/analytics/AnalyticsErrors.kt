/*
 * Error kinds whose tag names the report sent by sendError.
 */
package com.beldevia.ticktime.phone.util.analytics

enum class AnalyticsErrors(val tag: String) {
    ERROR_UNKNOWN("Error_Unknown")
}
