/*
 * Diagnostic details of a failure: message, category, HTTP status or -1, and cause.
 */
package com.beldevia.datacore.errorhandling

data class ErrorInfo(
        val apiMessage: String?,
        val errorType: NetworkErrorType,
        val code: Int,
        val error: Throwable?
)
